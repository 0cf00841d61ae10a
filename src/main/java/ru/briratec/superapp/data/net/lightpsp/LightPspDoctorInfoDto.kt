package ru.briratec.superapp.data.net.lightpsp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the doctorInfo key is missing, the default null is used, so decoding does not fail.
 */
@Serializable
data class LightPspDoctorInfoDto(
    @SerialName("doctorInfo")
    val doctor: LightPspShortDoctorInfoDto? = null
) {
    /**
     * Returns null when doctorInfo was absent or null.
     */
    fun toDomain(): String? = doctor?.toDomain()
}
