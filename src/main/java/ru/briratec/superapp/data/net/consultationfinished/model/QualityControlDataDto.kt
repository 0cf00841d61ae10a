/*
 * Pairs a star count with quality options for serialization; a missing quality_options field
 * decodes to null.
 */
package ru.briratec.superapp.data.net.consultationfinished.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QualityControlDataDto(
    @SerialName("star_count") val starCount: Int,
    @SerialName("quality_options") val qualityOptions: List<QualityOptionsDto>? = null
)
