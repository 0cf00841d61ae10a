package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui.medpacs.model.MedPackFeature

/**
 * Every field is non-null with no default, so decoding fails if the response omits any key.
 */
@Serializable
data class MedPackFeatureDto(
    val description: String,
    val fullInfo: String,
    val name: String,
    val type: String,
    val value: String
) {
    fun toDomain(): MedPackFeature = MedPackFeature(
        description = description,
        fullInfo = fullInfo,
        name = name,
        type = type,
        value = value
    )
}
