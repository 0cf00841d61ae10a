/*
 * Pairs a dosage unit string with a separate title string.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model

data class PillboxAddDrugUnit(
    val unit: String,
    val title: String
)
