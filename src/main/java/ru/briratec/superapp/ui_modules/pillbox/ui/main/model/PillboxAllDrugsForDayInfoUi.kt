/*
 * Parcelable row for one drug intake in the day list, carrying the resolved taken status and the
 * mark flag passed in by toUiModel.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class PillboxAllDrugsForDayInfoUi(
    val id: String,
    val drugName: String,
    val drugForm: PillboxAllDrugsDrugFormInfoUi,
    val quantity: Int,
    val status: PillboxDrugTakenStatusUi,
    val comment: String?,
    val specificDrugPreviousIntakeDate: String?,
    val specificDrugNextIntakeDate: String?,
    val isMarkDrugEnabled: Boolean
) : PillboxMainAllDrugsForDayUi
