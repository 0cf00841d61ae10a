/*
 * Deserializes a conference id and an optional start time, converting the time from UTC to the
 * device zone for the domain model.
 */
package ru.briratec.superapp.data.net.chat.model

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.ConferenceInfo

@Serializable
data class ConferenceInfoDto(val conferenceId: String, val startDate: String? = null) {
    fun toDomain() = ConferenceInfo(
        conferenceId = conferenceId,
        // The server sends UTC time; convert it to the device's local time
        startDate = startDate
            ?.let {
                // Any offset in the string is dropped. The local part is read as UTC, then shifted
                // to the system zone.
                LocalDateTime.parse(startDate, DateTimeFormatter.ISO_DATE_TIME)
                    .atZone(ZoneId.of("UTC"))
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .toLocalDateTime()
            }
    )
}
