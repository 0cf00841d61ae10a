/*
 * Parses an interval's end and start strings as ISO date-times and builds the domain
 * IntervalRmsEvent from them.
 */
package ru.briratec.superapp.data.net.medpacs.model

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.serialization.Serializable

import ru.briratec.superapp.domain.medpacs.model.IntervalRmsEvent

@Serializable
data class IntervalRmsEventDto(val end: String, val start: String) {

    fun toDomain(): IntervalRmsEvent {
        // End is passed before start; a malformed string makes parse throw DateTimeParseException.
        return IntervalRmsEvent(
            LocalDateTime.parse(end, DateTimeFormatter.ISO_DATE_TIME),
            LocalDateTime.parse(start, DateTimeFormatter.ISO_DATE_TIME)
        )
    }
}
