/*
 * Decodes a clinic record with a required address, name and phone plus optional contacts and
 * coordinates, and copies it onto the domain ClinicRmsEvent.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medpacs.model.ClinicRmsEvent

/**
 * Fields with a null default may be absent from the payload.
 */
@Serializable
data class ClinicRmsEventDto(
    val address: String,
    val name: String,
    val phone: String,
    val phones: List<ClinicPhoneDto>? = null,
    val city: String? = null,
    val geoLat: Double? = null,
    val geoLon: Double? = null,
    val website: String? = null
) {
    /**
     * A missing phones list stays null instead of becoming empty.
     */
    fun toDomain(): ClinicRmsEvent = ClinicRmsEvent(
        address = address,
        name = name,
        phone = phone,
        phones = phones?.map { it.toDomain() },
        city = city,
        geoLat = geoLat,
        geoLon = geoLon,
        website = website
    )
}
