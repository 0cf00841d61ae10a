/*
 * Holds one medication schedule: string dates, weekday numbers, intake times, drug form, an
 * optional dosage, a total quantity and an optional comment.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main.model

data class PillboxAllDrugsInfo(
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
