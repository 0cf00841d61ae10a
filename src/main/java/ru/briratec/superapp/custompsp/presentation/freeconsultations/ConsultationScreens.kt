/*
 * Builds the Cicerone fragment screens for the consultation flow by delegating to OnlineScreens
 * and MedcardScreens, so ConsultationActivity gets every screen it routes to from this one object.
 */
package ru.briratec.superapp.custompsp.presentation.freeconsultations

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.briratec.app.analytics.eventtypes.ScreenType
import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.consultation.navigation.OnlineScreens
import ru.briratec.superapp.ui.medcard.MedcardScreens

object ConsultationScreens {
    /**
     * The speciality is set when the chooser is opened from the speciality list. The pspTag is set
     * when the chooser is the flow's root. Nulls pass through unchanged.
     */
    fun chooseDoctorOnlineScreen(
        attributes: RequestAttributes,
        doctorSpecialty: DoctorSpeciality? = null,
        pspTag: String? = null
    ): FragmentScreen = OnlineScreens.ChooseDoctorOnlineScreen(
        attributes,
        doctorSpecialty = doctorSpecialty,
        pspTag = pspTag
    )

    fun chooseDoctorSpecialityOnlineScreen(
        attributes: RequestAttributes,
        analyticsScreenType: ScreenType? = null
    ): FragmentScreen = OnlineScreens.SelectSpecialityScreen(
        attributes,
        analyticsScreenType = analyticsScreenType
    )

    /**
     * Only the request attributes reach the med card screen, with no analytics or PSP data.
     */
    fun medCardScreen(
        attributes: RequestAttributes,
    ): FragmentScreen = MedcardScreens.MedcardScreen(attributes)
}
