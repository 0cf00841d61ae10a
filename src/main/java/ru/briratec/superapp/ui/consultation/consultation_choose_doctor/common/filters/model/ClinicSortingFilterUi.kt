/*
 * One sort option for the chip list, with its selection flag.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model

import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentSort

data class ClinicSortingFilterUi(val sortType: DoctorAppointmentSort, val isSelected: Boolean)
