/*
 * Builds the Cicerone FragmentScreen destinations for the doctor-selection flow: the speciality
 * step is constructed here, while the doctor list and clinic description steps are forwarded to
 * OfflineScreens with the same arguments.
 */
package ru.briratec.superapp.ui.doctors

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.briratec.superapp.domain.clinics.model.ClinicInfo
import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.consultation.consultation.SelectSpecialityFragment
import ru.briratec.superapp.ui.consultation.model.ConsultationFlowType
import ru.briratec.superapp.ui.consultation.navigation.OfflineScreens

object DoctorsFlowScreens {
    fun ConsultationScreen(attributes: RequestAttributes): FragmentScreen {
        // The fragment lambda runs only when the router opens the screen; the fragment's TAG
        // serves as the screen key, and CHOOSE_DOCTOR fixes which flow the speciality picker
        // serves.
        return FragmentScreen(SelectSpecialityFragment.TAG) {
            SelectSpecialityFragment.newInstance(
                attributes = attributes,
                type = ConsultationFlowType.CHOOSE_DOCTOR
            )
        }
    }

    fun ChooseDoctorScreen(
        attributes: RequestAttributes,
        doctorSpeciality: DoctorSpeciality?
    ): FragmentScreen {
        return OfflineScreens.ChooseDoctorOfflineScreen(attributes, doctorSpeciality)
    }

    /**
     * Unlike ChooseDoctorScreen, the speciality arrives here as an Int rather than a
     * DoctorSpeciality.
     */
    fun ClinicDescriptionScreen(
        attributes: RequestAttributes,
        clinicInfo: ClinicInfo,
        doctorSpeciality: Int
    ): FragmentScreen {
        return OfflineScreens.ClinicDescriptionScreen(attributes, clinicInfo, doctorSpeciality)
    }
}
