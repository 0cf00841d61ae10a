/*
 * Holds a clinic record decoded with kotlinx.serialization and copies it field by field into the
 * domain Clinic.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medpacs.model.Clinic

@Serializable
data class ClinicDto(
    val id: String,
    val cityId: String,
    val name: String,
    val address: String,
    val phone: String,
    val geoLat: Double? = null,
    val geoLon: Double? = null,
    val website: String? = null
) {

    fun toDomain(): Clinic = Clinic(
        id       = id,
        cityId   = cityId,
        name     = name,
        address  = address,
        phone    = phone,
        geoLat   = geoLat,
        geoLon   = geoLon,
        website  = website
    )
}
