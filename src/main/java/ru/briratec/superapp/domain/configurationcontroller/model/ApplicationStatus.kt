/*
 * Holds the version status plus an optional release story id and soft-update text.
 */
package ru.briratec.superapp.domain.configurationcontroller.model

data class ApplicationStatus(
    val applicationStatus: AppVersionStatus,
    val releaseStoryId: String?,
    val isSoftUpdate: Boolean,
    val softUpdateText: String?
)
