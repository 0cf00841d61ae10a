/*
 * Serializable network model of a metro station, converted to the domain MetroStation along with
 * its coordinates.
 */
package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.common.model.CoordinatesDto
import ru.briratec.superapp.domain.common.model.MetroStation

@Serializable
data class MetroStationDto(val name: String, val coords: CoordinatesDto) {
    fun toDomain(): MetroStation = MetroStation(
        name,
        coords.toDomain()
    )
}
