/*
 * Carries a speciality string together with a flag marking filter selection.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.model

data class HeaderDataUi(
    val speciality: String,
    val isFilterSelected: Boolean
)
