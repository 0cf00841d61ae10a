/*
 * Serializable drug-form record, with id, title, order and image URL, that converts into the
 * domain PillboxAddDrugForms model.
 */
package ru.briratec.superapp.ui_modules.pillbox.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugForms

@Serializable
data class PillboxAddDrugFormsDto(
    val id: Int,
    val title: String,
    val order: Int,
    val imageUrl: String
) {

    /**
     * Copies every field unchanged, with no validation or defaulting.
     */
    fun toDomain() = PillboxAddDrugForms(
        id = id,
        title = title,
        order = order,
        imageUrl = imageUrl
    )
}
