/*
 * Converts the server's application status payload into the domain ApplicationStatus. The status
 * string is resolved to an AppVersionStatus constant by reflection, with UNKNOWN as the fallback.
 * The other fields are copied unchanged.
 */
package ru.briratec.superapp.data.net.configurationcontroller.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.configurationcontroller.model.AppVersionStatus
import ru.briratec.superapp.domain.configurationcontroller.model.ApplicationStatus
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class ApplicationStatusDto(
    val applicationStatus: String,
    val releaseStoriesId: String? = null,
    val isSoftUpdate: Boolean = false,
    val softUpdateText: String? = null,
) {
    fun toDomain(): ApplicationStatus {
        // Matched by serial name first, then by constant name, then by its upper snake case form
        val applicationStatus = kotlin.runCatching {
            // Pairs each enum constant's SerialName value, which may be null, with its constant
            // name, so the wire spelling can differ from the Kotlin name.
            val field = AppVersionStatus::class.java.declaredFields
                .filter { it.isEnumConstant }
                .map { it.declaredAnnotations.findSerialNameValue() to it.name }
                .firstOrNull { it.first != null && it.first == applicationStatus }?.second
            // If no serial name matches, field is null and the !! throws, which passes control to
            // the next recoverCatching step.
            AppVersionStatus.valueOf(field!!)
        }.recoverCatching {
            AppVersionStatus.valueOf(applicationStatus)
        }.recoverCatching {
            // If this last attempt also fails, the result is UNKNOWN instead of an exception.
            AppVersionStatus.valueOf(applicationStatus.camelToUpperSnakeCase())
        }.getOrDefault(AppVersionStatus.UNKNOWN)

        return ApplicationStatus(
            applicationStatus = applicationStatus,
            releaseStoryId = releaseStoriesId,
            isSoftUpdate = isSoftUpdate,
            softUpdateText = softUpdateText
        )
    }
}
