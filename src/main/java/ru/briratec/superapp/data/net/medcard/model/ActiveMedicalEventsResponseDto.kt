package ru.briratec.superapp.data.net.medcard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medcard.model.ActiveMedicalEvents

/**
 * The user's active events, in the order the server sends them.
 */
@Serializable
data class ActiveMedicalEventsResponseDto(
    val items: List<MedicalEventDto>,
) {
    fun toDomain(): ActiveMedicalEvents = ActiveMedicalEvents(
        medicalEvents = items.map { it.toDomain() },
    )
}
