/*
 * Pairs a dosage unit value with the title shown for it.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model

data class PillboxAddDrugUnitUi(
    val unit: String,
    val title: String
)
