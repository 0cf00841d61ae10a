/*
 * Holds a clinic's full details decoded by kotlinx.serialization and maps them to the domain
 * ClinicFullDescription, filling in defaults for omitted optional fields.
 */
package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.common.model.CoordinatesDto
import ru.briratec.superapp.domain.clinics.model.ClinicFullDescription
import ru.briratec.superapp.domain.common.model.Coordinates
import ru.briratec.superapp.domain.common.model.MetroInfo
import ru.briratec.superapp.domain.common.model.MetroStation

@Serializable
data class ClinicFullDto(
    val id: Int,
    val name: String,
    val address: String? = null,
    val phones: List<String>,
    val coords: CoordinatesDto,
    val metroStations: List<MetroStationDto>,
    val nearestMetroStation: MetroStationDto? = null
) {
    /**
     * A missing address becomes an empty string and the fifth argument is always an empty list.
     * With no nearest station, the domain gets a station with an empty name at
     * Coordinates.default.
     */
    fun toDomain() = ClinicFullDescription(
        id,
        name,
        address ?: "",
        phones,
        emptyList(),
        coords.toDomain(),
        MetroInfo(
            metroStations.map { it.toDomain() },
            nearestMetroStation?.toDomain() ?: MetroStation("", Coordinates.default)
        )
    )
}
