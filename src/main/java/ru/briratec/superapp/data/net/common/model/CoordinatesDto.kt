/*
 * Carries a latitude and longitude pair deserialized by kotlinx.serialization and maps it
 * unchanged to the domain Coordinates.
 */
package ru.briratec.superapp.data.net.common.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.common.model.Coordinates

@Serializable
data class CoordinatesDto(
    val latitude: Double,
    val longitude: Double
) {
    fun toDomain() = Coordinates(latitude, longitude)
}
