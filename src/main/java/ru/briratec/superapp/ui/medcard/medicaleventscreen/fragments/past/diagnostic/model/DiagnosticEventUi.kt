/*
 * Holds one past diagnostic event in the form the screen shows it, and turns its conclusion text
 * into report sections.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.diagnostic.model

import android.content.Context

import ru.briratec.superapp.R
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.model.ReportItemListUi
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.model.ReportItemUi
import ru.briratec.superapp.ui.utils.UtcDate

data class DiagnosticEventUi(
    val id: Int,
    val title: String?,
    val photoUrl: String?,
    val date: UtcDate,
    val hasConclusion: Boolean,
    val conclusion: String?,
    val isFileReady: Boolean,
) {
    /**
     * Returns at most one section. When conclusion is null or blank, for example "   ", the list
     * is empty. Otherwise it holds one section titled with the doctor-conclusion string and a
     * single Report item carrying the text. hasConclusion is not checked here.
     */
    fun getReportItemLists(context: Context): List<ReportItemListUi> {
        val list = mutableListOf<ReportItemListUi>()
        conclusion?.takeIf { it.isNotBlank() }?.let { conclusion ->
            list.add(
                ReportItemListUi(
                    context.getString(
                        R.string.medical_report_doctor_conclusion,
                    ),
                    listOf(ReportItemUi.Report(conclusion)),
                ),
            )
        }
        return list
    }
}
