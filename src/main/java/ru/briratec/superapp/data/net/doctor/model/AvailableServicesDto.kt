/*
 * Carries the doctor's audio, chat and video availability flags from the network payload and maps
 * each onto the domain AvailableServices unchanged.
 */
package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.AvailableServices

@Serializable
data class AvailableServicesDto(
    val hasAudio: Boolean,
    val hasChatService: Boolean,
    val hasVideo: Boolean
) {
    fun toDomain(): AvailableServices = AvailableServices(hasAudio, hasChatService, hasVideo)
}
