package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.clinics.model.DateSlotsInfo

@Serializable
data class DateSlotsDto(
    val dateItems: List<DateSlotDto>? = null,
) {
    /**
     * A missing or null dateItems stays null rather than becoming an empty list.
     */
    fun toDomain(): DateSlotsInfo {
        return DateSlotsInfo(
            dateItems = dateItems?.map { it.toDomain() }
        )
    }
}
