/*
 * Hosts the main dashboard's own child back stack and turns every listener callback from its
 * screens and dialogs into a Cicerone router command, an external launch or a shared-state update.
 * Deep-link and push events come in through the arguments bundle and are passed only to the root
 * dashboard screen, which is installed on first creation. Doctor appointment flows run as a
 * separate activity, and its result either resets or unwinds the stack. PSP clicks store the
 * current PSP id or tag in container objects and then hand off to one of two navigation helpers
 * built in onAttach.
 */
package ru.briratec.superapp.ui.dashboard

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.data.CustomPspBaseUrlContainer
import ru.briratec.superapp.custompsp.presentation.dashboard.CustomPspNavigation
import ru.briratec.superapp.custompsp.presentation.dashboard.healthdiarysurvey.HealthDiarySurveyActivity
import ru.briratec.superapp.data.net.lightpsp.LightPspPspTagContainer
import ru.briratec.superapp.databinding.FragmentMainNavigationBinding
import ru.briratec.superapp.domain.clinics.model.ClinicInfo
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality
import ru.briratec.superapp.domain.lightpsp.model.LightPspArticleData
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.ui.activeconsultation.ActiveConsultationListScreens
import ru.briratec.superapp.ui.base.AppNavigationFragment
import ru.briratec.superapp.ui.common.chrometabs.ChromeTabsUtils
import ru.briratec.superapp.ui.consultation.clinicdescription.ClinicDescriptionFragment
import ru.briratec.superapp.ui.consultation.consultation.SelectSpecialityFragment
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor.ChooseDoctorFragment
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.offline.OfflineChooseDoctorWithMapFragment
import ru.briratec.superapp.ui.consultation.consultationdate.ui.appointmentflow.DoctorAppointmentFlowActivity
import ru.briratec.superapp.ui.consultation.model.ConsultationFlowType
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.dashboard.maindashboard.MainDashboardFragment
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardDeeplinkEvent
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardPushEvent
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi
import ru.briratec.superapp.ui.medpacs.MedPackScreens
import ru.briratec.superapp.ui.medpacs.MedPacsInitialDialogFragment
import ru.briratec.superapp.ui.medpacs.model.MedPack
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.psplight.DefaultUserFlowLightPspNavigation
import ru.briratec.superapp.ui.psplight.dashboard.LightPspDashboardScreenParam
import ru.briratec.superapp.ui.psplight.dashboard.LightPspDashboardScreens
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.LightPspSelfDiagnosisTestScreen
import ru.briratec.superapp.ui.referrals.ReferralsScreens
import ru.briratec.superapp.ui.utils.helpers.IntentHelper
import ru.briratec.superapp.ui_modules.stepcounter.ui.StepCounterScreen

class MainDashboardNavigationFragment :
    AppNavigationFragment(R.layout.fragment_main_navigation),
    MainDashboardFragment.Listener,
    SelectSpecialityFragment.Listener,
    OfflineChooseDoctorWithMapFragment.Listener,
    ClinicDescriptionFragment.Listener,
    ChooseDoctorFragment.Listener,
    MedPacsInitialDialogFragment.Listener {

    companion object {
        /**
         * Public tag other code can use to identify this fragment, for example when adding it to a
         * fragment manager.
         */
        val TAG: String = MainDashboardNavigationFragment::class.java.simpleName
        private const val KEY_DEEPLINK_EVENT = "KEY_DEEPLINK_EVENT"
        private const val KEY_PUSH_EVENT = "KEY_PUSH_EVENT"

        /**
         * Both events default to null, so a plain dashboard is created with empty slots for them,
         * and they are read back lazily through the keys below.
         */
        fun newInstance(
            deeplinkEvent: MainDashboardDeeplinkEvent? = null,
            pushEvent: MainDashboardPushEvent? = null,
        ): MainDashboardNavigationFragment = MainDashboardNavigationFragment().apply {
            // bundleOf stores null values as they are, so a missing event is read back as null
            // rather than failing.
            arguments = bundleOf(
                KEY_DEEPLINK_EVENT to deeplinkEvent,
                KEY_PUSH_EVENT to pushEvent,
            )
        }
    }

    /**
     * Custom getter, so every access builds a new AppNavigator bound to this fragment's child
     * fragment manager and container view; it needs the view and an attached activity when it is
     * called.
     */
    override val navigator: Navigator
        get() = AppNavigator(
            requireActivity(),
            binding.fragmentContainerView.id,
            childFragmentManager,
            true,
        )

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created; launching it later from the offline and online doctor callbacks is
     * then allowed.
     */
    private val doctorAppointmentActivityLauncher =
        registerForActivityResult(DoctorAppointmentFlowActivity.DoctorAppointmentContract()) { doctorAppointmentResult: DoctorAppointmentFlowActivity.DoctorAppointmentResult? ->
            this.handleDoctorAppointmentResult(
                doctorAppointmentResult
            )
        }

    /**
     * The binding delegate binds lazily to the view, so the container id is valid only while the
     * view exists.
     */
    private val binding by viewBinding(FragmentMainNavigationBinding::bind)

    /**
     * Both helpers are set in onAttach; a PSP callback arriving before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var customPspNavigation: CustomPspNavigation
    private lateinit var lightPspNavigation: DefaultUserFlowLightPspNavigation

    /**
     * Lazy, so the arguments are read on first use, from provideMainScreen; requireArguments
     * throws if the fragment was not made through newInstance.
     */
    private val deeplinkEvent by lazy {
        requireArguments().get(KEY_DEEPLINK_EVENT) as MainDashboardDeeplinkEvent?
    }
    private val pushEvent by lazy {
        requireArguments().get(KEY_PUSH_EVENT) as MainDashboardPushEvent?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on a fresh start: after recreation the child fragment manager restores its own
        // stack, and setting a new root here would throw that stack away.
        if (savedInstanceState == null) {
            router.newRootScreen(provideMainScreen())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built with this fragment and a context that is required here, so attach must have
        // happened; both helpers stay in use for the fragment's lifetime.
        customPspNavigation = CustomPspNavigation(this, requireContext())
        lightPspNavigation = DefaultUserFlowLightPspNavigation(this, requireContext())
    }

    override fun onDashboardCheckupClick(checkupId: String) {
        router.navigateTo(MainDashboardScreens.CheckupScreen(checkupId))
    }

    override fun onMedPackOpen(medPack: MedPack) {
        // Opens the same screen as onMedPackPopupNext, keyed only by the policy number.
        router.navigateTo(MainDashboardScreens.MedPackScreen(medPack.policyNumber))
    }

    override fun onAtlasTestClick(testLink: String) {
        // Opens an external browser tab, not a router screen, so nothing is added to the back
        // stack.
        ChromeTabsUtils.openUrl(requireContext(), testLink)
    }

    override fun onActiveConsultationClick(event: ConsultationEventData) {
        router.navigateTo(MainDashboardScreens.ChatScreen(event))
    }

    override fun onActiveConsultationListClick() {
        router.navigateTo(ActiveConsultationListScreens.ActiveConsultationListScreen())
    }

    override fun onOnlineAppointmentClick(attributes: RequestAttributes) {
        router.navigateTo(MainDashboardScreens.OnlineConsultationScreen(attributes))
    }

    override fun navigateToChooseSpecificDoctor(
        attributes: RequestAttributes,
        type: ConsultationFlowType,
        doctorSpeciality: DoctorSpeciality,
    ) {
        // Maps the flow type to a screen: ONLINE gives the online doctor list and OFFLINE the
        // map-based one; any other type leaves navigation unchanged.
        when (type) {
            ConsultationFlowType.ONLINE ->
                router.navigateTo(
                    MainDashboardScreens.ChooseDoctorOnlineScreen(
                        attributes,
                        doctorSpeciality
                    )
                )

            ConsultationFlowType.OFFLINE ->
                router.navigateTo(
                    MainDashboardScreens.ChooseDoctorOfflineScreen(
                        attributes,
                        doctorSpeciality
                    )
                )

            else -> {}
        }
    }

    override fun onOfflineClinicMapItemClick(
        attributes: RequestAttributes,
        clinicInfo: ClinicInfo,
        doctorSpeciality: Int,
    ) {
        // Passes false as the second navigateTo argument (clearContainer in Cicerone), while the
        // other forward calls in this class use the default.
        router.navigateTo(
            MainDashboardScreens.ClinicDescriptionScreen(
                attributes,
                clinicInfo,
                doctorSpeciality
            ),
            false
        )
    }

    /**
     * Starts the appointment activity through the launcher with the OFFLINE type; its result comes
     * back in handleDoctorAppointmentResult.
     */
    override fun onOfflineDoctorClick(attributes: RequestAttributes, doctorId: Int) {
        doctorAppointmentActivityLauncher.launch(
            DoctorAppointmentFlowActivity.Params(
                attributes = attributes,
                consultationType = ConsultationType.OFFLINE,
                doctorId = doctorId
            )
        )
    }

    override fun onOfflineCallQuestionPopupClosed() {
        // Closing the popup removes the current screen from the chain.
        router.exit()
    }

    override fun onlineNavigateToSelectedDoctor(attributes: RequestAttributes, doctorId: Int) {
        // Same launcher as the offline path; only the consultation type differs.
        doctorAppointmentActivityLauncher.launch(
            DoctorAppointmentFlowActivity.Params(
                attributes = attributes,
                consultationType = ConsultationType.ONLINE,
                doctorId = doctorId
            )
        )
    }

    override fun onPspListClick() {
        router.navigateTo(MainDashboardScreens.PspListScreen())
    }

    override fun onPspNativeClick(pspInfo: PspInfo) {
        // The tag alone picks the flow: "skintoxicity" goes to the custom PSP navigation with the
        // pspId stored, and any other tag goes to the light PSP navigation with the tag stored.
        val isCustomPsp = pspInfo.tag == "skintoxicity"
        if (isCustomPsp) {
            // The container is written before openByStatus is called, so the stored value is
            // already set when the flow opens.
            CustomPspBaseUrlContainer.pspId = pspInfo.pspId
            customPspNavigation.openByStatus(pspInfo)
        } else {
            LightPspPspTagContainer.pspTag = pspInfo.tag
            lightPspNavigation.openByStatus(pspInfo)
        }
    }

    override fun openHealthDiary(pspInfo: PspInfo) {
        router.navigateTo(LightPspDashboardScreens.healthDiarySurveyScreen(pspInfo))
    }

    override fun openCustomPspHealthDiary(pspInfo: PspInfo) {
        router.navigateTo(
            ActivityScreen {
                // The lambda builds the intent only when the router carries out the command, so
                // requireContext is checked at that time.
                HealthDiarySurveyActivity.newIntent(requireContext(), pspInfo.tag)
            }
        )
    }

    override fun onOpenLightPspOnlineAssistantClick(pspInfo: PspInfo) {
        // name may be null, and the nullable text is passed on unchanged.
        router.navigateTo(
            LightPspDashboardScreens.lightPspOnlineAssistantChatScreen(
                pspInfo.pspId, pspInfo.tag, pspInfo.name?.text
            )
        )
    }

    override fun onOpenLightPspPersonalAssistantClick(pspInfo: PspInfo) {
        router.navigateTo(
            LightPspDashboardScreens.lightPspPersonalAssistantChatScreen(
                pspInfo.pspId, pspInfo.tag, pspInfo.name?.text
            )
        )
    }

    override fun onOpenDrugChoiceClick(pspId: String, pspName: String) {
        router.navigateTo(LightPspDashboardScreens.drugChoiceScreen(pspId, pspName))
    }

    override fun onOpenLightPspDashboard(screenParam: LightPspDashboardScreenParam) {
        // Same pattern as the non-custom branch of onPspNativeClick: store the tag, then open the
        // dashboard.
        LightPspPspTagContainer.pspTag = screenParam.pspInfo.tag
        lightPspNavigation.openDashboard(screenParam)
    }

    /**
     * Cancelling the med pack popup needs no navigation.
     */
    override fun onMedPackPopupCancel(medPack: MedPack) = Unit

    override fun onMedPackPopupNext(medPack: MedPack) {
        router.navigateTo(MainDashboardScreens.MedPackScreen(medPack.policyNumber))
    }

    override fun onPillboxClick() {
        router.navigateTo(MainDashboardScreens.PillboxScreen())
    }

    override fun provideMainScreen(): Screen {
        // Used as the root by onViewCreated; because both events are lazy they are read once, and
        // later calls return the same values.
        return MainDashboardScreens.DashboardScreen(deeplinkEvent, pushEvent)
    }

    override fun openArticleClick(article: LightPspArticleData) {
        router.navigateTo(LightPspDashboardScreens.articleScreen(article))
    }

    override fun onOpenMedicalEvent(medicalEvent: FutureMedicalEventUi) {
        // Uses a new default RequestAttributes, unlike the doctor flows, which pass on the
        // attributes they receive.
        router.navigateTo(
            MedPackScreens.medicalEventScreen(
                RequestAttributes(),
                eventId = medicalEvent.eventId,
                title = medicalEvent.title
            )
        )
    }

    override fun onShowStepsDiagramClick() {
        router.navigateTo(StepCounterScreen.openStepsDiagramActivity())
    }

    override fun onShowSelfDiagnosisTest(pspId: String, testId: String) {
        router.navigateTo(LightPspSelfDiagnosisTestScreen.getSelfDiagnosisTestScreen(pspId, testId))
    }

    override fun onOpenZdravcityApp() {
        // Hands off to another app through an activity-based intent, outside the router stack.
        IntentHelper.openZdravcityApp(requireActivity())
    }

    override fun onOpenFutureEvents() {
        router.navigateTo(MainDashboardScreens.FutureEventsScreen())
    }

    override fun onOpenReferrals() {
        router.navigateTo(MainDashboardScreens.ReferralsScreen())
    }

    //навигация medpacs
    override fun showMedPackInitialPopup(medPack: MedPack, userName: String) {
        // Shown as a dialog on the child fragment manager under its own TAG, not through the
        // router, so it does not enter the screen chain.
        MedPacsInitialDialogFragment.newInstance(userName, medPack).show(
            childFragmentManager,
            MedPacsInitialDialogFragment.TAG
        )
    }

    override fun onCreateAppointment(requestAttributes: RequestAttributes) {
        // Passes null for the speciality, so the doctor list opens without one;
        // navigateToChooseSpecificDoctor always passes one.
        router.navigateTo(MainDashboardScreens.ChooseDoctorOnlineScreen(requestAttributes, null))
    }

    override fun openMedicalConciergeChat(policyNumber: String) {
        router.navigateTo(MedPackScreens.openConciergeChat(policyNumber))
    }

    override fun openChooseClinicProcess(
        policyNumber: String,
        referralId: String,
        referralType: String
    ) {
        router.navigateTo(
            MedPackScreens.openSelfAppointmentProcess(
                policyNumber,
                referralId,
                referralType
            )
        )
    }

    override fun openDetailsScreen(policyNumber: String, referralId: String) {
        router.navigateTo(
            ReferralsScreens.openReferralDetailsActivityScreen(
                policyNumber,
                referralId
            )
        )
    }

    /** Обработка результата активности консультации. */
    private fun handleDoctorAppointmentResult(result: DoctorAppointmentFlowActivity.DoctorAppointmentResult?) {
        // A null result, as the contract may return, is ignored.
        result?.let {
            when (it.status) {
                // SUCCESS goes to backToFirstScreen, while CANCELED calls backTo with null, which
                // in Cicerone returns to the root of the chain; any other status changes nothing.
                DoctorAppointmentFlowActivity.DoctorAppointmentResult.Status.SUCCESS -> backToFirstScreen()
                DoctorAppointmentFlowActivity.DoctorAppointmentResult.Status.CANCELED -> router.backTo(
                    null
                )
                else -> Unit
            }
        }
    }
}
