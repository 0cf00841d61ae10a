/*
 * Holds a serialized clinic record and converts it to the domain ClinicSlotInfo.
 */
package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.clinics.model.ClinicSlotInfo

@Serializable
data class ClinicSlotDto(
    val id: Int,
    val name: String,
    val address: String? = null,
    val phones: List<String>
) {
    /**
     * A null or absent address becomes an empty string.
     */
    fun toDomain() = ClinicSlotInfo(
        id = id,
        name = name,
        address = address ?: "",
        phones = phones
    )
}
