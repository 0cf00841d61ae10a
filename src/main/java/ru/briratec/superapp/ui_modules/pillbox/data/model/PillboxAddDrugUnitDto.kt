/*
 * Serializable unit record, holding a unit and a title, that converts into the domain
 * PillboxAddDrugUnit model.
 */
package ru.briratec.superapp.ui_modules.pillbox.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugUnit

@Serializable
data class PillboxAddDrugUnitDto(
    val unit: String,
    val title: String
) {

    /**
     * Copies unit and title unchanged, without validation.
     */
    fun toDomain() = PillboxAddDrugUnit(
        unit = unit,
        title = title
    )
}
