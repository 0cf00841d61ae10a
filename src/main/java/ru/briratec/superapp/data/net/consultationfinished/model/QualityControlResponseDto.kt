/*
 * Flattens the serialized quality-control response into one domain list of options, each tagged
 * with the star count of the group it came from.
 */
package ru.briratec.superapp.data.net.consultationfinished.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.consultationfinished.model.QualityOption

@Serializable
data class QualityControlResponseDto(
    val qualities: List<QualityControlDataDto>
) {
    /**
     * A group whose option list is null adds nothing, and an option with no images gets a null
     * imageUrl instead of failing.
     */
    fun toDomain(): List<QualityOption> = qualities.flatMap { controlData ->
        controlData.qualityOptions?.map { option ->
            QualityOption(
                id = option.id,
                name = option.name,
                // Prefer the 1x image, otherwise take the first available one
                imageUrl = option.illustration.images.firstOrNull { it.scaleFactor == 1 }?.url
                    ?: option.illustration.images.firstOrNull()?.url,
                rating = controlData.starCount
            )
        } ?: emptyList()
    }
}
