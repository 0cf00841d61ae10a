/*
 * Maps the serialized dialog feature, a description plus image URL, into domain
 * LightPspFeatureForDialogData, passing both values by position.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspFeatureForDialogData

@Serializable
data class LightPspFeatureForDialogDto(
    val description: String,
    val imageUrl: String,
) {
    fun toDomain(): LightPspFeatureForDialogData {
        return LightPspFeatureForDialogData(description, imageUrl)
    }
}
