/*
 * Holds one drug entry for the UI: its name, form id, dosage unit, date range, weekdays and
 * intakes, and every field may be null.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model

import ru.briratec.superapp.ui.utils.UtcDate

data class PillboxAddDrugFillingInfoUi(
    val drugName: String?,
    val drugFormId: Int?,
    val dosageUnit: String?,
    val startDate: UtcDate?,
    val endDate: UtcDate?,
    val daysOfWeek: List<Int>?,
    val intakes: List<PillboxAddDrugsIntakesUi>?
)
