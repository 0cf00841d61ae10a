/*
 * Holds what has been entered so far when adding a drug; every field is nullable, so partly filled
 * input can be stored.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main.model

import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsIntakes

data class PillboxAddDrugFillingInfo(
    val drugName: String?,
    val drugFormId: Int?,
    val dosageUnit: String?,
    val startDate: String?,
    val endDate: String?,
    val daysOfWeek: List<Int>?,
    val intakes: List<PillboxAddDrugsIntakes>?
)
