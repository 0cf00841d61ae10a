/*
 * A titled report section: header text plus its item rows.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.model

data class ReportItemListUi(
    val title: String,
    val items: List<ReportItemUi>
)
