/*
 * Wraps one received medical event and maps it to the domain details model.
 */
package ru.briratec.superapp.data.net.medcard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medcard.model.ActiveMedicalEventDetails

/**
 * One event with its details.
 */
@Serializable
data class ActiveMedicalEventDetailsDto(
    val medicalEvent: MedicalEventDto,
) {
    fun toDomain(): ActiveMedicalEventDetails = ActiveMedicalEventDetails(
        medicalEvent = medicalEvent.toDomain(),
    )
}
