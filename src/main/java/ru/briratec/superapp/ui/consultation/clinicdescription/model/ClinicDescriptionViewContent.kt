/*
 * Bundles the address, working hours and doctor list for one clinic description view.
 */
package ru.briratec.superapp.ui.consultation.clinicdescription.model

import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo

data class ClinicDescriptionViewContent(
    val clinicAddress: ClinicAddressDataUi,
    val clinicWorkingHours: ClinicWorkingHoursUi,
    val doctorList: List<DoctorInfo>
)
