/*
 * Holds a from/to time range as raw strings and converts it to a domain Time by parsing each end.
 */
package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.Time
import ru.briratec.superapp.ui.utils.UtcDate

@Serializable
data class TimeDto(
    val from: String,
    val to: String
) {
    /**
     * Both strings are parsed separately with the same UtcDate format.
     */
    fun toDomain(): Time {
        return Time(
            from = UtcDate.parseDate(from, UtcDate.DateParseFormat.origin_iso_date_time_zone),
            to = UtcDate.parseDate(to, UtcDate.DateParseFormat.origin_iso_date_time_zone)
        )
    }
}
