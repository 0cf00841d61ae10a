/*
 * Gathers the Cicerone navigation screens reachable from the main dashboard into one object. Some
 * entries build an ActivityScreen or FragmentScreen directly from an activity intent or a fragment
 * factory. Others delegate to OnlineScreens, OfflineScreens or MedcardScreens, so the dashboard
 * reuses those flows' screen definitions. Each function only returns a screen object, and nothing
 * here navigates.
 */
package ru.briratec.superapp.ui.dashboard

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.briratec.app.analytics.eventtypes.ScreenType
import ru.briratec.superapp.domain.clinics.model.ClinicInfo
import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.MainActivity
import ru.briratec.superapp.ui.checkup.CheckupFragment
import ru.briratec.superapp.ui.consultation.navigation.OfflineScreens
import ru.briratec.superapp.ui.consultation.navigation.OnlineScreens
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.dashboard.maindashboard.MainDashboardFragment
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardDeeplinkEvent
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardPushEvent
import ru.briratec.superapp.ui.futureevents.FutureEventsActivity
import ru.briratec.superapp.ui.medcard.MedcardScreens
import ru.briratec.superapp.ui.medpacs.MedPackActivity
import ru.briratec.superapp.ui.psp.list.PspListActivity
import ru.briratec.superapp.ui.referrals.ReferralsActivity
import ru.briratec.superapp.ui.webview.WebViewActivity
import ru.briratec.superapp.ui_modules.pillbox.ui.PillboxMainActivity

object MainDashboardScreens {

    /**
     * Keyed by MainActivity.TAG. The lambda receives the Context that Cicerone supplies and
     * returns the intent.
     */
    fun MainActivityScreen() = ActivityScreen(MainActivity.TAG) {
        MainActivity.newIntent(it)
    }

    /**
     * Both events default to null and are passed unchanged to the fragment factory, so callers may
     * omit either one.
     */
    fun DashboardScreen(
        deeplinkEvent: MainDashboardDeeplinkEvent? = null,
        pushEvent: MainDashboardPushEvent? = null
    ) = FragmentScreen(MainDashboardFragment.TAG) {
        MainDashboardFragment.newInstance(deeplinkEvent, pushEvent)
    }

    fun PspListScreen() = ActivityScreen(PspListActivity.TAG) {
        PspListActivity.newIntent(it)
    }

    fun CheckupScreen(checkupId: String) = FragmentScreen(CheckupFragment.TAG) {
        CheckupFragment.newInstance(checkupId)
    }

    /**
     * Opens the speciality selection step of the online flow, passing ScreenType.MAIN_DASH along
     * with the attributes.
     */
    fun OnlineConsultationScreen(attributes: RequestAttributes) =
        OnlineScreens.SelectSpecialityScreen(
            attributes,
            ScreenType.MAIN_DASH
        )

    /**
     * doctorSpeciality may be null and is forwarded as is to the online flow's doctor chooser.
     */
    fun ChooseDoctorOnlineScreen(
        attributes: RequestAttributes,
        doctorSpeciality: DoctorSpeciality?
    ) = OnlineScreens.ChooseDoctorOnlineScreen(
        attributes,
        doctorSpeciality
    )

    fun ChooseDoctorOfflineScreen(
        attributes: RequestAttributes,
        doctorSpeciality: DoctorSpeciality?
    ) = OfflineScreens.ChooseDoctorOfflineScreen(
        attributes,
        doctorSpeciality
    )

    fun PspMedcardScreen(attributes: RequestAttributes) =
        MedcardScreens.MedcardScreen(attributes)

    /**
     * Here the speciality is an Int, unlike the DoctorSpeciality objects that the doctor chooser
     * screens take.
     */
    fun ClinicDescriptionScreen(
        attributes: RequestAttributes,
        clinicInfo: ClinicInfo,
        doctorSpeciality: Int
    ) = OfflineScreens.ClinicDescriptionScreen(attributes, clinicInfo, doctorSpeciality)

    fun ChatScreen(consultationEventData: ConsultationEventData) =
        OnlineScreens.ChatScreen(consultationEventData)

    /**
     * This screen and the ones below pass no key, unlike the TAG-keyed screens above.
     */
    fun PillboxScreen() = ActivityScreen {
        PillboxMainActivity.newIntent(it)
    }

    fun ReferralsScreen() = ActivityScreen {
        ReferralsActivity.newIntent(it)
    }

    fun MedPackScreen(policyNumber: String) = ActivityScreen {
        MedPackActivity.newIntent(it, policyNumber)
    }

    fun FutureEventsScreen() = ActivityScreen {
        FutureEventsActivity.newIntent(it)
    }

    /**
     * title defaults to an empty string when only a link is given.
     */
    fun WebViewActivity(link: String, title: String = "") = ActivityScreen {
        WebViewActivity.newIntent(it, link, title)
    }

}
