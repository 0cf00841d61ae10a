/*
 * Pairs DevelopSettings with a separate top-level installer notification flag that is independent
 * of the nested one.
 */
package ru.briratec.superapp.domain.appprefs.model

data class RustoreSettings(
    val developSettings: DevelopSettings,
    val isInstallerNotificationNeeded: Boolean,
)
