/*
 * Maps each doctor profile section to its display title. getName picks a string resource through
 * an exhaustive when, so a new constant won't compile without a resource, and then resolves it
 * through the given Context.
 */
package ru.briratec.superapp.ui.consultation.docabout.model

import android.content.Context
import ru.briratec.superapp.R

enum class DoctorInfoSection {
    ABOUT, EDUCATION, WORK_EXPERIENCE, SCIENTIFIC_REPORTS;

    fun getName(context: Context): String {
        return when(this){
            ABOUT -> R.string.doctor_about_title
            EDUCATION -> R.string.doctor_about_education_title
            WORK_EXPERIENCE -> R.string.doctor_about_experience_title
            SCIENTIFIC_REPORTS -> R.string.doctor_about_scientific_reports_title
        }.let {
            context.getString(it)
        }
    }
}
