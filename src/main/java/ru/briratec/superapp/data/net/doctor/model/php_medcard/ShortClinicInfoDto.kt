package ru.briratec.superapp.data.net.doctor.model.php_medcard

import kotlinx.serialization.Serializable

import ru.briratec.superapp.data.net.common.model.MetroStationDto
import ru.briratec.superapp.domain.med.doctor.model.ShortClinicInfo

/**
 * Clinic summary as received over the network; address and nearest metro station default to null
 * when absent.
 */
@Serializable
data class ShortClinicInfoDto(
    val id: Int,
    val name: String,
    val address: String? = null,
    /**
     * Станция метро
     */
    val nearestMetroStation: MetroStationDto? = null,
) {
    /**
     * A missing metro station stays null in the domain model.
     */
    fun toDomain() =
        ShortClinicInfo(
            id = id,
            name = name,
            address = address,
            nearestMetroStation = nearestMetroStation?.toDomain()
        )
}
