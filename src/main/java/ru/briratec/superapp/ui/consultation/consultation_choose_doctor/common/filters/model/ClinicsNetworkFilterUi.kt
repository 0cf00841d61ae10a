/*
 * One clinic network choice for the filter list, with its selection flag.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model

import ru.briratec.superapp.domain.clinics.filters.model.ClinicNetworkFilter

data class ClinicsNetworkFilterUi(val clinicNetworkFilter: ClinicNetworkFilter, val isSelected: Boolean)
