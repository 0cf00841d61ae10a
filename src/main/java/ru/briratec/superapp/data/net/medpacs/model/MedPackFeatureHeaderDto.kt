/*
 * Serializable section of a med pack response: a title with its features.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable

@Serializable
data class MedPackFeatureHeaderDto(
    val title: String,
    val features: List<MedPackFeatureDto>
)
