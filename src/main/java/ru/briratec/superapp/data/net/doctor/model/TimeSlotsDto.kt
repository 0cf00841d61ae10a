/*
 * Wraps a list of time slot DTOs and maps each to TimeSlotInfo; a missing list maps to null, not
 * to an empty list.
 */
package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable

import ru.briratec.superapp.domain.clinics.model.TimeSlotInfo

@Serializable
data class TimeSlotsDto(
    val timeSlots: List<TimeSlotDto>? = null,
) {
    fun toDomain(): List<TimeSlotInfo>? = timeSlots?.map { it.toDomain() }
}
