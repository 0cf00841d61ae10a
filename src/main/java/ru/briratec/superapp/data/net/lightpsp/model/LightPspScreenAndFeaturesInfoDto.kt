package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspScreenAndFeaturesInfo

/**
 * Every field is non-null with no default, so decoding fails when any of these four keys is
 * missing.
 */
@Serializable
data class LightPspScreenAndFeaturesInfoDto(
    val title: String,
    val backgroundColor: String,
    val imageUrl: String,
    val content: LightPspFeaturesInfoDto
) {
    fun toDomain() = LightPspScreenAndFeaturesInfo(
        title = title,
        backgroundColor = backgroundColor,
        imageUrl = imageUrl,
        content = content.toDomain()
    )
}
