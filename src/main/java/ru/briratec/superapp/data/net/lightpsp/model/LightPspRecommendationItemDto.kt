/*
 * Holds one recommendation's text parsed by kotlinx.serialization and copies it unchanged into the
 * domain item.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspRecommendationItem

@Serializable
data class LightPspRecommendationItemDto(
    val text: String,
) {
    fun toDomain(): LightPspRecommendationItem = LightPspRecommendationItem(
        text = text,
    )
}
