/*
 * Decodes a from/to pair of date strings and converts it to a domain Interval.
 */
package ru.briratec.superapp.data.net.common.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.common.model.Interval
import ru.briratec.superapp.ui.utils.UtcDate

@Serializable
data class IntervalDto(
    val from: String,
    val to: String
) {
    /**
     * Both ends are parsed through UtcDate with the same zoned ISO date-time format.
     */
    fun toDomain() = Interval(
        dateStart = UtcDate.parseDate(
            from,
            UtcDate.DateParseFormat.origin_iso_date_time_zone
        ),
        dateEnd = UtcDate.parseDate(to, UtcDate.DateParseFormat.origin_iso_date_time_zone)
    )
}
