package ru.briratec.superapp.data.net.doctor.model

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.serialization.Serializable

import ru.briratec.superapp.domain.clinics.model.TimeSlotInfo

@Serializable
data class TimeSlotDto(
    val id: Int,
    val from: String,
    val to: String,
    val clinic: ClinicSlotDto,
    val appointmentCost: AppointmentCostDto,
) {
    fun toDomain(): TimeSlotInfo {
        // Malformed from or to throws DateTimeParseException. An offset or zone in either string
        // is accepted but dropped, keeping its local wall-clock time.
        return TimeSlotInfo(
            clinic = clinic.toDomain(),
            appointmentCost = appointmentCost.toDomain(),
            id = id,
            from = LocalDateTime.parse(from, DateTimeFormatter.ISO_DATE_TIME),
            to = LocalDateTime.parse(to, DateTimeFormatter.ISO_DATE_TIME)
        )
    }
}
