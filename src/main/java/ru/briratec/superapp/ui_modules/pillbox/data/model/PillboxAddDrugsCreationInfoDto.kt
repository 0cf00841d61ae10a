/*
 * Serializable lists of drug units and drug forms for adding drugs, which convert to the domain
 * model.
 */
package ru.briratec.superapp.ui_modules.pillbox.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsCreationInfo

@Serializable
data class PillboxAddDrugsCreationInfoDto(
    val drugUnits: List<PillboxAddDrugUnitDto>,
    val drugForms: List<PillboxAddDrugFormsDto>
) {

    /**
     * Maps each element in order, so the lists keep their sizes; empty lists stay empty.
     */
    fun toDomain() = PillboxAddDrugsCreationInfo(
        drugUnits = drugUnits.map { it.toDomain() },
        drugForms = drugForms.map { it.toDomain() }
    )
}
