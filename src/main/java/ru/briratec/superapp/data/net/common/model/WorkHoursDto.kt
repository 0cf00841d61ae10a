package ru.briratec.superapp.data.net.common.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.common.model.WorkHours
import ru.briratec.superapp.ui.utils.UtcDate

@Serializable
data class WorkHoursDto(
    val dayOfWeek: String,
    val from: String,
    val to: String,
) {
    /**
     * The day text uses the local day-of-week format, while both time bounds use the ISO
     * date-time-with-zone format. Parse errors are whatever UtcDate.parseDate does on bad text.
     */
    fun toDomain() = WorkHours(
        dayOfWeek = UtcDate.parseDate(
            text = dayOfWeek,
            format = UtcDate.DateParseFormat.local_DayOfWeek
        ),
        timeStart = UtcDate.parseDate(
            text = from,
            format = UtcDate.DateParseFormat.origin_iso_date_time_zone
        ),
        timeEnd = UtcDate.parseDate(
            text = to,
            format = UtcDate.DateParseFormat.origin_iso_date_time_zone
        ),
    )
}
