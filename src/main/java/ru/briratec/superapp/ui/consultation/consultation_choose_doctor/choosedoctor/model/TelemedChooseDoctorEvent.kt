/*
 * Defines a one-off screen event that asks for the filters dialog, passing the clinic network
 * filters to offer and the active filter set, which may be null.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor.model

import ru.briratec.superapp.domain.clinics.filters.model.ClinicNetworkFilter
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.DoctorActiveFilterSetUi

sealed class TelemedChooseDoctorEvent {
    data class ShowFiltersDialog(
        val clinicFilters: List<ClinicNetworkFilter>,
        val activeFilters: DoctorActiveFilterSetUi?
    ) : TelemedChooseDoctorEvent()
}
