/*
 * Serializable laboratory type record with an id and a name, convertible to the domain
 * MedcardLaboratoryType.
 */
package ru.briratec.superapp.data.net.medcard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medcard.filters.model.MedcardLaboratoryType

@Serializable
public data class LaboratoryTypeDto(
    val id: String,
    val name: String,
) {
    /**
     * Passes id then name by position, so this depends on the domain constructor's parameter
     * order.
     */
    public fun toDomain(): MedcardLaboratoryType =
        MedcardLaboratoryType(id, name)
}
