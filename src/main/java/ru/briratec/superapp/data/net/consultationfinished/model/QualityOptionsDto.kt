package ru.briratec.superapp.data.net.consultationfinished.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any is missing.
 */
@Serializable
data class QualityOptionsDto(
    val id: Int,
    val name: String,
    val illustration: QualityOptionsIllustration
)
