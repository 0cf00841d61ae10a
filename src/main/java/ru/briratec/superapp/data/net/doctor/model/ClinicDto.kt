package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.ShortClinicInfo

@Serializable
data class ClinicDto(
    val id: Int,
    val name: String,
    val address: String? = null,
    val nearestMetroStation: MetroStationDto? = null
) {

    /**
     * A missing metro station stays null in the result instead of failing the mapping.
     */
    fun toDomain(): ShortClinicInfo {
        return ShortClinicInfo(
            id = id,
            name = name,
            address = address,
            nearestMetroStation = nearestMetroStation?.toDomain()
        )
    }
}
