/*
 * Serializable network model of a clinic that converts itself into the domain ClinicInfo, also
 * converting its coordinates.
 */
package ru.briratec.superapp.data.net.clinics.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.common.model.CoordinatesDto
import ru.briratec.superapp.domain.clinics.model.ClinicInfo

@Serializable
data class ClinicInfoDto(
    val id: Int,
    val name: String,
    val coords: CoordinatesDto,
) {
    fun toDomain(): ClinicInfo {
        // The arguments are positional, so their order must match ClinicInfo's constructor.
        return ClinicInfo(
            id,
            name,
            coords.toDomain()
        )
    }
}
