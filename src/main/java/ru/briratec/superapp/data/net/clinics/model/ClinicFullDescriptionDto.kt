package ru.briratec.superapp.data.net.clinics.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.common.model.CoordinatesDto
import ru.briratec.superapp.data.net.common.model.WorkHoursDto
import ru.briratec.superapp.data.net.doctor.model.MetroStationDto
import ru.briratec.superapp.domain.clinics.model.ClinicFullDescription
import ru.briratec.superapp.domain.common.model.Coordinates
import ru.briratec.superapp.domain.common.model.MetroInfo
import ru.briratec.superapp.domain.common.model.MetroStation

/**
 * Because nearestMetroStation defaults to null, payloads without that field still decode.
 */
@Serializable
data class ClinicFullDescriptionDto(
    val id: Int,
    val name: String,
    val address: String,
    val phones: List<String>,
    val workHours: List<WorkHoursDto>,
    val coords: CoordinatesDto,
    val metroStations: List<MetroStationDto>,
    val nearestMetroStation: MetroStationDto? = null,
) {
    fun toDomain(): ClinicFullDescription {
        // A missing nearest station becomes a placeholder with an empty name and
        // Coordinates.default, so MetroInfo.nearest is never null.
        return ClinicFullDescription(
            id = id,
            name = name,
            address = address,
            phones = phones,
            workHours = workHours.map { it.toDomain() },
            coords = coords.toDomain(),
            metro = MetroInfo(
                list = metroStations.map { it.toDomain() },
                nearest = nearestMetroStation?.toDomain() ?: MetroStation("", Coordinates.default)
            )
        )
    }
}
