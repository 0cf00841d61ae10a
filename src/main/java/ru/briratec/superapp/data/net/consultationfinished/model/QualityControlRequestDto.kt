/*
 * Body posted to the quality-control endpoint: the star rating plus the ids of the chosen quality
 * options.
 */
package ru.briratec.superapp.data.net.consultationfinished.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QualityControlRequestDto(
    @SerialName("star_count")
    val starCount: Int,
    @SerialName("quality_option_ids")
    val qualityOptionIds: List<Int>,
)
