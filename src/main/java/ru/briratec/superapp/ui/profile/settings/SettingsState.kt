/*
 * Immutable settings screen state holding only the biometry enabled flag.
 */
package ru.briratec.superapp.ui.profile.settings

data class SettingsState(
    val isBiometryEnabled: Boolean,
)
