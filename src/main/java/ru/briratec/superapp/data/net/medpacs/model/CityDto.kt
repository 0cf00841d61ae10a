/*
 * Carries one serialized city with its id, name, latitude and longitude, and copies these fields
 * one-to-one into the domain City.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medpacs.model.City

@Serializable
data class CityDto(
    val id: String,
    val name: String,
    val geoLat: Double,
    val geoLon: Double
) {
    fun toDomain(): City {
        return City(
            id = id,
            name = name,
            geoLat = geoLat,
            geoLon = geoLon
        )
    }
}
