package ru.briratec.superapp.data.net.lightpsp.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.model.LightPspMyLocation

@Serializable
data class LightPspMyLocationDto(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("regionInfo") val regionInfo: LightPspMyLocationRegionDto
) {

    @Serializable
    data class LightPspMyLocationRegionDto(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String? = null
    ) {
        fun toDomain() = LightPspMyLocation.LightPspMyRegion(id, name)
    }

    fun toDomain() = LightPspMyLocation(id, name, regionInfo.toDomain())
}
