/*
 * Deserializes a medical-card appointment and maps it to the domain model, turning its from and to
 * strings, which must carry a zone or offset, into LocalDateTime in the device's default zone.
 */
package ru.briratec.superapp.data.net.medcard.model

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import kotlinx.serialization.Serializable

import ru.briratec.superapp.domain.medcard.model.EventAppointmentInfo

@Serializable
data class EventAppointmentInfoDto(
    val eventId: Int,
    val doctorName: String? = null,
    val doctorMiddleName: String? = null,
    val doctorLastName: String? = null,
    val doctorImageUrl: String? = null,
    val doctorSpecialities: List<String>? = null,
    val from: String,
    val to: String
) {

    /**
     * If either time string lacks a zone or offset, ZonedDateTime.parse throws
     * DateTimeParseException and the whole mapping fails.
     */
    fun toDomain() = EventAppointmentInfo(
        eventId = eventId,
        doctorName = doctorName,
        doctorMiddleName = doctorMiddleName,
        doctorLastName = doctorLastName,
        doctorImageUrl = doctorImageUrl,
        doctorSpecialities = doctorSpecialities,
        from = addTimezoneForLocalDateTime(from),
        to = addTimezoneForLocalDateTime(to),
    )

    /** Parses an ISO date-time with zone or offset and converts it to the system time zone. */
    fun addTimezoneForLocalDateTime(dateTime: String): LocalDateTime {
        val zonedDateTime = ZonedDateTime.parse(dateTime, DateTimeFormatter.ISO_DATE_TIME)
        val localDateTime =
            zonedDateTime.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
        return localDateTime
    }
}
