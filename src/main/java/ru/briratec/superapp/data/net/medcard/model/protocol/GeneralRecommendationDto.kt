package ru.briratec.superapp.data.net.medcard.model.protocol

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medcard.model.protocol.GeneralRecommendation

@Serializable
data class GeneralRecommendationDto(
    val description: String,
) {
    /**
     * Copies description unchanged, so empty text still yields a GeneralRecommendation.
     */
    fun toDomain() = GeneralRecommendation(description)
}
