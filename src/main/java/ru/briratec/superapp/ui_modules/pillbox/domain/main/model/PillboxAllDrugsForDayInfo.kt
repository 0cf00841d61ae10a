/*
 * One planned intake for a day, with its status, quantity and form, plus that drug's previous and
 * next intake dates, which may be null.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main.model

data class PillboxAllDrugsForDayInfo(
    val id: String,
    val drugName: String,
    val plannedIntakeAt: String,
    val drugForm: PillboxAllDrugsDrugFormInfo,
    val quantity: Int,
    val status: String,
    val specificDrugPreviousIntakeDate: String?,
    val specificDrugNextIntakeDate: String?,
    val comment: String?
)
