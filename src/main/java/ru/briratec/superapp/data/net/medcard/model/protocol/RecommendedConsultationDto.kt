package ru.briratec.superapp.data.net.medcard.model.protocol

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medcard.model.protocol.RecommendedConsultation

/**
 * Decoding fails when description is missing or null, since it has no default.
 */
@Serializable
data class RecommendedConsultationDto(
    val description: String,
) {
    fun toDomain() = RecommendedConsultation(description)
}
