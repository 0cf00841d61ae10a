package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.WorkPlace
import ru.briratec.superapp.ui.utils.UtcDate

@Serializable
data class WorkPlaceDto(
    val name: String, // Место работы
    val dateStart: String, // Дата начала (iso date time zone)
    val dateEnd: String? = null, // Дата завершения (iso date time zone)
) {
    /**
     * Both dates use the same ISO date-time-zone format; a missing dateEnd stays null and is never
     * parsed.
     */
    fun toDomain(): WorkPlace {
        return WorkPlace(
            name = name,
            dateStart = UtcDate.parseDate(dateStart, UtcDate.DateParseFormat.origin_iso_date_time_zone),
            dateEnd = dateEnd?.let { UtcDate.parseDate(it, UtcDate.DateParseFormat.origin_iso_date_time_zone) }
        )
    }
}
