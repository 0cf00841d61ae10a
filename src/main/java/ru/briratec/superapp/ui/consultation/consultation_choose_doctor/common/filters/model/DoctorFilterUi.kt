/*
 * Pairs a filter option with a flag for whether it is selected.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model

data class DoctorFilterUi(
    val type: DoctorFilterTypeUi,
    val isSelected: Boolean
)
