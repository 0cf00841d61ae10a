/*
 * Parses a recommendations block with kotlinx.serialization and maps it to the domain model,
 * converting each item through its own DTO.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspRecommendationsData

@Serializable
data class LightPspRecommendationsDto(
    val title: String,
    val disclaimer: String? = null,
    val items: List<LightPspRecommendationItemDto>,
) {
    /**
     * Keeps the item order; a disclaimer missing from the input stays null through its default.
     */
    fun toDomain(): LightPspRecommendationsData = LightPspRecommendationsData(
        title = title,
        disclaimer = disclaimer,
        items = items.map { it.toDomain() },
    )
}
