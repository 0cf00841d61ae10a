package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.clinics.model.DateSlotInfo

@Serializable
data class DateSlotDto(
    val date: String,
    val hasSlots: Boolean,
) {
    /**
     * The date string is passed on unparsed, unlike the dates in EducationDto.
     */
    fun toDomain(): DateSlotInfo {
        return DateSlotInfo(
            date = date,
            hasSlots = hasSlots
        )
    }
}
