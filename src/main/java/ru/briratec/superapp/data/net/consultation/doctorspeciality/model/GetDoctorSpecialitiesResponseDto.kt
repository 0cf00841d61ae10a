package ru.briratec.superapp.data.net.consultation.doctorspeciality.model

import kotlinx.serialization.Serializable

/**
 * The specialities found, each wrapped in an item.
 */
@Serializable
data class GetDoctorSpecialitiesResponseDto(
    val items: List<DoctorSpecialityItemDto>,
)

@Serializable
data class DoctorSpecialityItemDto(
    val speciality: DoctorSpecialityDto,
)
