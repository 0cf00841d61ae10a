/*
 * Bundles the unit and form option lists for adding a drug.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model

data class PillboxAddDrugsCreationInfo(
    val drugUnits: List<PillboxAddDrugUnit>,
    val drugForms: List<PillboxAddDrugForms>
)
