/*
 * Holds one past medical event for display: the doctor, place, date, availability flags and up to
 * six optional report groups. getReportItemLists turns those groups into titled ReportItemListUi
 * sections. It reads each title from string resources through the Context it is given, so the
 * titles follow that Context's locale.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.model

import android.content.Context
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.appointment.model.Cabinet
import ru.briratec.superapp.domain.med.doctor.model.Experience
import ru.briratec.superapp.ui.utils.UtcDate

data class MedicalEventUi(
    val id: Int,
    val doctorExperience: Experience?,
    val doctorName: String,
    val doctorSpecialities: String?,
    val doctorPhoto: String?,
    val clinic: String?,
    val cabinet: Cabinet?,
    val metro: String?,
    val isOnline: Boolean,
    val date: UtcDate,
    val hasDiagnosis: Boolean,
    val isFileReady: Boolean,
    val diagnosis: List<ReportItemUi.Report>?,
    val consultations: List<ReportItemUi.Report>?,
    val researches: List<ReportItemUi.Report>?,
    val analyzes: List<ReportItemUi.Report>?,
    val drugs: List<ReportItemUi.Drug>?,
    val recommendations: List<ReportItemUi.Report>?,
    val isChatAvailable: Boolean
) {
    // One titled section per non-empty report group, in display order.
    fun getReportItemLists(context: Context) = buildList {
        // isNullOrEmpty treats null and empty lists the same way, so a group with no items gets no
        // section and no header appears without rows. For example, if diagnosis is null, drugs has
        // two items and every other group is empty, the result holds exactly one section, the
        // drugs one.
        if (!diagnosis.isNullOrEmpty()) {
            add(
                ReportItemListUi(title = context.getString(R.string.medical_report_doctor_conclusion), items = diagnosis)
            )
        }
        if (!consultations.isNullOrEmpty()) {
            add(
                ReportItemListUi(
                    title = context.getString(R.string.medical_report_recommended_consultations),
                    items = consultations
                )
            )
        }
        if (!researches.isNullOrEmpty()) {
            add(
                ReportItemListUi(
                    title = context.getString(R.string.medical_report_recommended_researches),
                    items = researches
                )
            )
        }
        if (!analyzes.isNullOrEmpty()) {
            add(
                ReportItemListUi(
                    title = context.getString(R.string.medical_report_recommended_analyzes),
                    items = analyzes
                )
            )
        }
        // drugs holds ReportItemUi.Drug, not Report. It still fits items because List is covariant
        // and Drug is a ReportItemUi.
        if (!drugs.isNullOrEmpty()) {
            add(
                ReportItemListUi(
                    title = context.getString(R.string.medical_report_designated_drugs),
                    items = drugs
                )
            )
        }
        // The order of these blocks sets the on-screen section order, so recommendations always
        // come last.
        if (!recommendations.isNullOrEmpty()) {
            add(
                ReportItemListUi(
                    title = context.getString(R.string.medical_report_general_recommendations),
                    items = recommendations
                )
            )
        }
    }
}
