/*
 * Holds a diagnostic type's id and name as received, mapping both into the medcard filter model.
 */
package ru.briratec.superapp.data.net.medcard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medcard.filters.model.MedcardDiagnosticType

@Serializable
public data class DiagnosticTypeDto(
    val id: String,
    val name: String,
) {
    public fun toDomain(): MedcardDiagnosticType =
        MedcardDiagnosticType(id, name)
}
