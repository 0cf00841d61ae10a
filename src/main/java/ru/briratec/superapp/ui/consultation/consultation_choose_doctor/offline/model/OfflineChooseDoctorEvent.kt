/*
 * Events for the offline doctor-choice screen: a data-less first-launch event, and a filter-dialog
 * request carrying the clinic network filters plus the current active filter set, which may be
 * null.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.offline.model

import ru.briratec.superapp.domain.clinics.filters.model.ClinicNetworkFilter
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.DoctorActiveFilterSetUi

sealed class OfflineChooseDoctorEvent {
    object FirstTimeScreenLaunchEvent : OfflineChooseDoctorEvent()
    data class ShowFiltersDialog(
        val clinicFilters: List<ClinicNetworkFilter>,
        val activeFilters: DoctorActiveFilterSetUi?
    ) : OfflineChooseDoctorEvent()
}
