/*
 * Values passed through ProfileFlowActivityScreen into SettingsFlowActivity.newIntent, one per
 * profile menu action.
 */
package ru.briratec.superapp.ui.profile

enum class ProfileRoute {
    AGREEMENT_ROUTE,
    SETTINGS_ROUTE,
    EDIT_PROFILE_ROUTE,
    TECH_SUPPORT_ROUTE,
    DOCUMENTS,
}
