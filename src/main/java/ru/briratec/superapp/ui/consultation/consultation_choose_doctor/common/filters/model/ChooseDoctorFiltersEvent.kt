/*
 * Event that carries the chosen filter set back, or null when none is set.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model

sealed class ChooseDoctorFiltersEvent {

    data class ReturnFilters(val filters: DoctorActiveFilterSetUi?) : ChooseDoctorFiltersEvent()
}
