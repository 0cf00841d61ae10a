/*
 * Decodes three availability flags and copies them unchanged into the domain AvailableServices.
 */
package ru.briratec.superapp.data.net.doctor.model.php_medcard

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.AvailableServices

/**
 * No flag has a default, so input that lacks any of them fails to decode.
 */
@Serializable
data class AvailableServicesDto(
    val hasAudio: Boolean,
    val hasChat: Boolean,
    val hasVideo: Boolean
) {
    fun toDomain() = AvailableServices(
        hasAudio = hasAudio,
        hasChat = hasChat,
        hasVideo = hasVideo
    )
}
