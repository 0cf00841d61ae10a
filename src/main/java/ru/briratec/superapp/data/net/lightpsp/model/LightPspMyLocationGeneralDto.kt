/*
 * Holds one page of location DTOs plus the total page count.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.model.LightPspMyLocationGeneral

@Serializable
class LightPspMyLocationGeneralDto(
    @SerializedName("items") val items: List<LightPspMyLocationDto>,
    @SerializedName("pagesTotal") val pagesTotal: Int
) {
    /**
     * Converts each item in order and copies pagesTotal unchanged; empty items give an empty list.
     */
    fun toDomain() = LightPspMyLocationGeneral(items.map { it.toDomain() }, pagesTotal)
}
