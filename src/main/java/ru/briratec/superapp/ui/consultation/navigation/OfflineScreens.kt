/*
 * Builds Cicerone fragment screens for the offline booking path: choosing a doctor on a map,
 * viewing a clinic description and picking a consultation date. Each function only captures its
 * arguments, and the fragment is created when the router opens the screen. The first two screens
 * are keyed by their fragment's TAG, while the date screen passes no key.
 */
package ru.briratec.superapp.ui.consultation.navigation

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.briratec.superapp.domain.clinics.model.ClinicInfo
import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.consultation.clinicdescription.ClinicDescriptionFragment
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.offline.OfflineChooseDoctorWithMapFragment
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.DoctorConsultationDateFragment

object OfflineScreens {

    fun ChooseDoctorOfflineScreen(
        attributes: RequestAttributes,
        doctorSpeciality: DoctorSpeciality?,
    ) = FragmentScreen(OfflineChooseDoctorWithMapFragment.TAG) {
        // A null speciality is replaced with DoctorSpeciality.all() before it reaches the
        // fragment.
        OfflineChooseDoctorWithMapFragment.newInstance(
            attributes,
            doctorSpeciality = doctorSpeciality ?: DoctorSpeciality.all()
        )
    }


    /**
     * The speciality arrives here as an Int rather than a DoctorSpeciality and is passed through
     * unchanged.
     */
    fun ClinicDescriptionScreen(
        attributes: RequestAttributes,
        clinicInfo: ClinicInfo,
        doctorSpeciality: Int
    ) = FragmentScreen(ClinicDescriptionFragment.TAG) {
        ClinicDescriptionFragment.newInstance(
            attributes, clinicInfo, doctorSpeciality
        )
    }

    /**
     * Unlike the online variant, this passes neither pspTag nor the medical-concierge flag, so the
     * fragment receives only attributes and doctorId.
     */
    fun DoctorConsultationOfflineDateScreen(
        attributes: RequestAttributes,
        doctorId: Int,
    )= FragmentScreen {
            DoctorConsultationDateFragment.newInstance(
                attributes = attributes,
                doctorId = doctorId,
            )
    }

}
