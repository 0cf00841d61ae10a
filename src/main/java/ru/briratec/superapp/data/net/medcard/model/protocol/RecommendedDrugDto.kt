/*
 * Decodes a recommended drug via kotlinx.serialization and maps it to the domain model.
 */
package ru.briratec.superapp.data.net.medcard.model.protocol

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medcard.model.protocol.RecommendedDrug

@Serializable
data class RecommendedDrugDto(
    val name: String? = null,
    val recommended: String,
) {

    fun toDomain(): RecommendedDrug =
        RecommendedDrug(
            name = name,
            recommendation = recommended
        )
}
