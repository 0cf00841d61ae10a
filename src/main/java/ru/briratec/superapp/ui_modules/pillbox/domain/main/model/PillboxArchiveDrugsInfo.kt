/*
 * Holds an archived medication schedule with the same fields and types as PillboxAllDrugsInfo,
 * reusing its drug form and dosage types.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main.model

data class PillboxArchiveDrugsInfo(
    val id: String,
    val drugName: String,
    val startDate: String,
    val endDate: String,
    val daysOfWeek: List<Int>,
    val intakeTimes: List<String>,
    val drugForm: PillboxAllDrugsDrugFormInfo,
    val dosage: PillboxAllDrugsDosageInfo?,
    val sumQuantity: Int,
    val comment: String?
)
