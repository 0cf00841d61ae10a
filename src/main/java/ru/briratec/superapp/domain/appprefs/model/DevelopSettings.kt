/*
 * Data class of two mutable installer flags; mutating either field changes equality and hashCode.
 */
package ru.briratec.superapp.domain.appprefs.model

data class DevelopSettings(
    var isInstallerNotificationNeeded: Boolean,
    var isAppInstalledFromRustore: Boolean
)
