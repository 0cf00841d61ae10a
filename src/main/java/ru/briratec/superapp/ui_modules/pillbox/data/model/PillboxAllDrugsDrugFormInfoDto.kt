/*
 * Serializable drug form copied field by field into its domain model. None of the three fields has
 * a default, so a JSON object missing any of them fails decoding.
 */
package ru.briratec.superapp.ui_modules.pillbox.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsDrugFormInfo

@Serializable
data class PillboxAllDrugsDrugFormInfoDto(
    val id: Int,
    val title: String,
    val imageUrl: String
) {

    fun toDomain() = PillboxAllDrugsDrugFormInfo(
        id = id,
        title = title,
        imageUrl = imageUrl
    )
}
