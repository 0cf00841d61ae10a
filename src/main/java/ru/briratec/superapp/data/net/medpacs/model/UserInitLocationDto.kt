package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable

import ru.briratec.superapp.ui.guaranteeletter.appointmentinfo.UserInitLocation

@Serializable
data class UserInitLocationDto(
    val id: String,
    val name: String,
    val geoLat: Double,
    val geoLon: Double
) {

    fun toDomain(): UserInitLocation {
        // The arguments are positional, so they rely on UserInitLocation's constructor taking id,
        // name, latitude and longitude in this order.
        return UserInitLocation(
            id,
            name,
            geoLat,
            geoLon
        )
    }

}
