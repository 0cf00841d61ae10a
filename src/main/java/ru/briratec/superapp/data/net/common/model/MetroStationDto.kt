/*
 * Decodes a metro station's name and coordinates from JSON and maps them to the domain station.
 */
package ru.briratec.superapp.data.net.common.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.common.model.MetroStation

@Serializable
data class MetroStationDto(
    val name: String,
    val coords: CoordinatesDto
) {
    /**
     * The coordinates are converted through their own mapper.
     */
    fun toDomain(): MetroStation =
        MetroStation(
            name = name,
            coords = coords.toDomain()
        )
}
