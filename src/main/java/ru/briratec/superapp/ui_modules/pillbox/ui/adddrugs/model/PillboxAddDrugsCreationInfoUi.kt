package ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model

/**
 * Both lists must be non-null. An empty list means no options are offered.
 */
data class PillboxAddDrugsCreationInfoUi(
    val drugUnits: List<PillboxAddDrugUnitUi>,
    val drugForms: List<PillboxAddDrugFormsUi>
)
