/*
 * Decodes a recommended laboratory test via kotlinx.serialization and wraps its description in the
 * domain model.
 */
package ru.briratec.superapp.data.net.medcard.model.protocol

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medcard.model.protocol.RecommendedLaboratoryTest

@Serializable
data class RecommendedLaboratoryTestDto(
    val description: String,
) {

    fun toDomain(): RecommendedLaboratoryTest =
        RecommendedLaboratoryTest(description)
}
