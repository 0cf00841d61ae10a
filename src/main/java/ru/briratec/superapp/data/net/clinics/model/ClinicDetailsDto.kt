/*
 * Holds one clinic from a search response in serializable form and converts it to the domain
 * ClinicDetails.
 */
package ru.briratec.superapp.data.net.clinics.model

import kotlinx.serialization.Serializable

import ru.briratec.superapp.data.net.common.model.CoordinatesDto
import ru.briratec.superapp.domain.clinics.model.ClinicDetails
import ru.briratec.superapp.domain.clinics.model.ClinicInfo

/**
 * All fields are non-nullable and have no defaults, so kotlinx.serialization fails decoding when
 * any of them is missing.
 */
@Serializable
data class ClinicDetailsDto(
    val id: Int,
    val name: String,
    val coords: CoordinatesDto,
    val doctorsCount: Int,
    val nearestScheduleItem: SlotInfoDto,
) {
    /**
     * Id, name and converted coordinates form the nested ClinicInfo, while the doctor count and
     * the converted nearestScheduleItem (as nearestSlotInfo) sit beside it.
     */
    fun toDomain(): ClinicDetails {
        return ClinicDetails(
            ClinicInfo(
                id = id,
                name = name,
                coords = coords.toDomain()
            ),
            doctorsCount = doctorsCount,
            nearestSlotInfo = nearestScheduleItem.toDomain()
        )
    }
}
