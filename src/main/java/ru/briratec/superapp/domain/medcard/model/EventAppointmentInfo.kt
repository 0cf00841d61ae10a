/*
 * Appointment details keyed by event id; every doctor field may be null, but the from and to
 * times, which carry no time zone, are required.
 */
package ru.briratec.superapp.domain.medcard.model

import java.time.LocalDateTime

data class EventAppointmentInfo(
    val eventId: Int,
    val doctorName: String?,
    val doctorMiddleName: String?,
    val doctorLastName: String?,
    val doctorImageUrl: String?,
    val doctorSpecialities: List<String>?,
    val from: LocalDateTime,
    val to: LocalDateTime
)
