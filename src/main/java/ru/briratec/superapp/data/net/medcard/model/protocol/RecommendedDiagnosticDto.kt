package ru.briratec.superapp.data.net.medcard.model.protocol

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medcard.model.protocol.RecommendedDiagnostic

@Serializable
data class RecommendedDiagnosticDto(
    val description: String,
) {
    /**
     * Copies description unchanged, so empty text still yields a RecommendedDiagnostic.
     */
    fun toDomain() = RecommendedDiagnostic(description)
}
