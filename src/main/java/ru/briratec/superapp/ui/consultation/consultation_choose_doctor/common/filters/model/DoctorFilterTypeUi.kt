/*
 * Defines the fixed set of doctor-list filter options and turns each one into its display label
 * from string resources, using the caller's Context.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model

import android.content.Context

import ru.briratec.superapp.R

enum class DoctorFilterTypeUi {
    IS_TODAY,
    IS_TOMORROW,
    IS_ONLY_MEN,
    IS_ONLY_WOMEN,
    IS_EXP_MORE_THAN_THREE_YEARS;

    /**
     * The when has no else branch, so a new constant without a label here fails to compile.
     */
    fun getName(context: Context) = context.getString(
        when (this) {
            IS_TODAY -> R.string.doctor_filter_today
            IS_TOMORROW -> R.string.doctor_filter_tomorrow
            IS_ONLY_MEN -> R.string.doctor_filter_only_men
            IS_ONLY_WOMEN -> R.string.doctor_filter_only_women
            IS_EXP_MORE_THAN_THREE_YEARS -> R.string.doctor_filter_exp_more_than_three
        }
    )
}
