package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.Education
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * dateStart and dateEnd have no defaults, so JSON missing either fails deserialization.
 */
@Serializable
data class EducationDto(
    val name: String,
    val dateStart: String,
    val dateEnd: String
) {
    /**
     * Both dates are parsed with the same ISO date-time-with-zone format.
     */
    fun toDomain(): Education {
        return Education(
            name = name,
            dateStart = UtcDate.parseDate(
                dateStart, UtcDate.DateParseFormat.origin_iso_date_time_zone
            ),
            dateEnd = UtcDate.parseDate(
                dateEnd, UtcDate.DateParseFormat.origin_iso_date_time_zone
            )
        )
    }
}
