/*
 * Hosts the medical package flow for one policy. It reads the policy number from the launching
 * intent, asks the view model to load packages, and switches between progress, error view and
 * fragment container as the observed state changes. When packages arrive, the first one is shown
 * either as onboarding or as the info screen, set as the router's root. The child fragments then
 * call back through their Listener interfaces, and the activity turns each callback into a router
 * navigation, a launched activity or a bottom sheet. Two result launchers react to what
 * RmsMedicalEventActivity and GuaranteeLetterActivity return.
 */
package ru.briratec.superapp.ui.medpacs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import java.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityMedPackBinding
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.chat.ChatDialogActivity
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.guaranteeletter.GuaranteeLetterActivity
import ru.briratec.superapp.ui.medcard.medcardscreen.model.RmsMedicalEventUi
import ru.briratec.superapp.ui.medcard.rms_medical_event.RmsMedicalEventActivity
import ru.briratec.superapp.ui.medpacs.model.DentistryAppointmentUi
import ru.briratec.superapp.ui.medpacs.model.DrugInsurance
import ru.briratec.superapp.ui.medpacs.model.MedPack
import ru.briratec.superapp.ui.medpacs.model.MedPacks
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.referrals.ReferralsScreens
import ru.briratec.superapp.ui.referrals.details.ReferralDetailsFragment
import ru.briratec.superapp.ui.utils.extensions.fitNavigationBar
import ru.briratec.superapp.ui.utils.extensions.hide
import ru.briratec.superapp.ui.utils.extensions.show
import ru.briratec.superapp.ui.utils.print

/**
 * Implements six listener interfaces so that fragments in the container and the emergency bottom
 * sheet can call back into this activity.
 */
class MedPackActivity :
    AppActivity(R.layout.activity_med_pack),
    MedPackOnboardingFragment.Listener,
    MedPackFragment.Listener,
    DrugInsuranceFragment.Listener,
    DentistryAppointmentFragment.Listener,
    ReferralDetailsFragment.Listener,
    EmergencyHospitalizationBottomSheet.Listener {


    companion object {

        private const val KEY_POLICY_NUMBER = "KEY_POLICY_NUMBER"

        /**
         * The activity must be started with this extra set to a String, because policyNumber casts
         * the extra to String when it is first read.
         */
        fun newIntent(context: Context, policyNumber: String): Intent =
            Intent(context, MedPackActivity::class.java)
                .putExtra(KEY_POLICY_NUMBER, policyNumber)
    }

    private val viewModel by viewModel<MedPackViewModel>()

    private val binding by viewBinding(ActivityMedPackBinding::bind)

    /**
     * Router commands such as newRootScreen and navigateTo add or replace fragments inside
     * fragment_container_view through this navigator.
     */
    override val navigator: Navigator =
        AppNavigator(
            activity = this,
            containerId = R.id.fragment_container_view
        )

    /**
     * Lazy so the intent is read on first use rather than during construction; a missing or
     * non-String extra fails the cast at that point.
     */
    private val policyNumber: String by lazy {
        intent?.extras?.get(KEY_POLICY_NUMBER) as String
    }

    override fun initViews() {
        binding.root.fitNavigationBar()
    }

    /**
     * loadMedPacks starts before the observers attach, but LiveData hands its latest value to an
     * observer when it attaches, so an early result still reaches handleState and setMedPacsData.
     */
    override fun subscribeViewModel() {
        viewModel
            .apply {
                loadMedPacks()
                stateLiveData.observe(this@MedPackActivity) { handleState(it) }
                medPacksLiveData.observe(this@MedPackActivity) { setMedPacsData(it) }
            }
    }

    private fun setMedPacsData(medPacks: MedPacks) {
        // A screen already in the container (for example restored after recreation) is kept.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container_view) != null) return
        // Only an explicit true shows onboarding; a null metadata or a false flag leads to the
        // info screen.
        val isNeedShowOnboarding = medPacks.metadata?.showOnboarding == true
        // With an empty list nothing is opened and the container stays empty, so the guard above
        // lets a later emission open a screen.
        medPacks.list.firstOrNull()?.let { medPack: MedPack ->
            if (isNeedShowOnboarding) openMedPacksOnboarding(medPack)
            else openMedPackInfo(medPack)
        }
    }

    private fun handleState(state: ContentState) {
        // In the three handled states exactly one of the container, error view and progress is
        // visible; Empty and CustomState leave visibility as it was.
        when (state) {
            ContentState.Content -> {
                binding.fragmentContainerView.show()
                binding.fullscreenErrorView.isVisible = false
                binding.progress.isVisible = false
            }

            ContentState.Loading -> {
                binding.fragmentContainerView.hide()
                binding.fullscreenErrorView.isVisible = false
                binding.progress.isVisible = true
            }

            is ContentState.Error -> {
                binding.fragmentContainerView.hide()
                binding.fullscreenErrorView.apply {
                    isVisible = true
                    setError(state.th)
                    // Retry calls loadMedPacks again, and the resulting states come back through
                    // this same method.
                    setUpdateClickListener { viewModel.loadMedPacks() }
                }
                binding.progress.isVisible = false
            }

            ContentState.Empty,
            ContentState.CustomState -> Unit
        }
    }

    private fun openMedPacksOnboarding(medPack: MedPack) {
        // newRootScreen clears the back stack, so onboarding is the first screen and back leaves
        // the activity.
        router.newRootScreen(
            MedPackScreens.openMedPacksOnboarding(medPack)
        )
    }

    private fun openMedPackInfo(medPack: MedPack) {
        router.newRootScreen(
            MedPackScreens.openMedPackInfo(medPack)
        )
    }

    override fun onMedPackOnboardingComplete(medPack: MedPack) {
        analyticsLog(AnalyticsEvent.AnalyticsEventMedPackOnboardingFinished())
        // The view model records completion before the info screen replaces onboarding as root, so
        // back does not return to onboarding.
        viewModel.markOnboardingComplete()
        openMedPackInfo(medPack)
    }

    override fun openAboutMedPackage(medPack: MedPack) {
        router.navigateTo(MedPackScreens.openAboutMedPackage(medPack))
    }

    override fun openDoctorChat() {
        // Uses the policy number from the intent, whereas openPlannedHospitalization and
        // openMedicalConciergeChat use the number the caller passes.
        router.navigateTo(MedPackScreens.openDoctorChat(policyNumber))
    }

    override fun openDoctorsOnline(medPack: MedPack) {
        router.navigateTo(MedPackScreens.openChooseDoctorSpeciality(medPack))
    }

    override fun openConciergeChat() {
        router.navigateTo(MedPackScreens.openConciergeChat(policyNumber))
    }

    override fun openDrugInsurance() {
        router.navigateTo(MedPackScreens.openDrugInsurance(policyNumber))
    }

    /**
     * The parameter shadows the property, so the fragment's number is used, not the intent's.
     */
    override fun openPlannedHospitalization(policyNumber: String) {
        router.navigateTo(MedPackScreens.openPlannedHospitalization(policyNumber))
    }

    override fun openCancerInsurance() {
    }

    override fun openDrugInsuranceChat(insurance: DrugInsurance) {
        router.navigateTo(MedPackScreens.openDrugInsuranceChat(insurance))
    }

    override fun openPediatristChat() {
        viewModel.analyticsEventPediatristChatOpened()
        router.navigateTo(
            MedPackScreens.openPediatristChat(policyNumber = policyNumber)
        )
    }

    override fun openMedicalEvent(attributes: RequestAttributes, eventId: Int, title: String, rmsEvent: RmsMedicalEventUi?) {
        if (rmsEvent?.referralId != null) {
            //event with a referral opens in RmsMedicalEventActivity
            rmsMedicalEventActivityLauncher.launch(
                RmsMedicalEventActivity.newIntent(
                    this,
                    rmsEvent.referralId
                )
            )
            // Returning here keeps the event from also being pushed onto the router.
            return
        }

        //otherwise the medical event screen
        router.navigateTo(
            MedPackScreens.medicalEventScreen(attributes, eventId, title),
        )
    }

    override fun openPastRmsMedicalEvent(legacyPastRmsEventId: String) {
        // The legacy past event id goes through the same newIntent that the referral branch uses
        // with a referral id.
        rmsMedicalEventActivityLauncher.launch(
            RmsMedicalEventActivity.newIntent(
                this,
                legacyPastRmsEventId
            )
        )
    }

    /**
     * Registered as a field initializer during construction, since registerForActivityResult has
     * to be called before the activity is started; result codes other than the two below are
     * ignored.
     */
    private val rmsMedicalEventActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            // 1: referral to open, 2: concierge chat to open
            when (it.resultCode) {
                RmsMedicalEventActivity.OPEN_SELF_APPOINTMENT_RESULT_CODE -> {
                    // If the result carries no referral id, nothing happens.
                    val referralId =
                        it.data?.getStringExtra("KEY_REFERRAL_ID_DATA")
                    if (referralId != null) {
                        openReferral(referralId)
                    }
                }

                // Despite the constant's name, this branch opens the medical concierge chat for
                // the returned policy number.
                RmsMedicalEventActivity.CLEAR_NAVIGATION_STACK_RESULT_CODE -> {
                    val policyNumber =
                        it.data?.getStringExtra("KEY_POLICY_NUMBER_DATA")
                    if (policyNumber != null) {
                        startActivity(
                            ChatDialogActivity.newIntent(
                                this,
                                ChatSource(
                                    id = policyNumber,
                                    chatType = ChatType.MED_PACKAGE_MEDICAL_CONCIERGE
                                )
                            )
                        )
                        // Finishing after starting the chat means back from the chat does not
                        // return to this activity.
                        this@MedPackActivity.finish()
                    }
                }
            }
        }

    override fun openReferral(referralId: String) {
        print("open referral")
        router.navigateTo(
            ReferralsScreens.openReferralDetailsScreen(
                policyNumber = policyNumber,
                referralId = referralId,
            ),
        )
    }

    override fun openDentistryAppointment(
        policyNumber: String,
        expirationDate: LocalDate,
        toolbarBackgroundColor: String,
    ) {
        router.navigateTo(
            MedPackScreens.openDentistryAppointmentView(
                policyNumber = policyNumber,
                expirationDate = expirationDate,
                toolbarBackgroundColor = toolbarBackgroundColor,
            )
        )
    }

    override fun emergencyHospitalization(phoneNumber: String?) {
        // A null phone number shows nothing; create may also return null, in which case no sheet
        // is shown.
        phoneNumber?.let {
            EmergencyHospitalizationBottomSheet.create(supportFragmentManager, it)?.show(
                supportFragmentManager,
                EmergencyHospitalizationBottomSheet.TAG
            )
        }
    }

    override fun callByPhone(phoneNumber: String) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call; a
        // number such as 123 becomes tel:123.
        callIntent.data = Uri.parse("tel:$phoneNumber")
        callIntent.apply { startActivity(this) }
        // The view model is told about the call with the intent's policy number right after the
        // dialer starts, whether or not the user actually dials.
        viewModel.onCalledToEmergency(policyNumber)
    }

    override fun openMedicalConciergeChat(policyNumber: String) {
        router.navigateTo(MedPackScreens.openConciergeChat(policyNumber))
    }

    private val selfAppointmentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // On RESULT_OK the router exits the current screen; any other result leaves the
            // navigation stack unchanged.
            if (it.resultCode == Activity.RESULT_OK) router.exit()
        }

    override fun openChooseClinicProcess(policyNumber: String, referralId: String, referralType: String) {
        // Launched for result so that selfAppointmentLauncher can close the current screen once
        // the clinic process finishes with RESULT_OK.
        selfAppointmentLauncher.launch(GuaranteeLetterActivity.newIntent(this, policyNumber = policyNumber, referralId = referralId, referralType = referralType))
    }

    override fun toChatFromAppointment(dentistryAppointmentUi: DentistryAppointmentUi) {
        // The chat screen gets both the appointment and the message text that the view model
        // builds from it.
        router.navigateTo(
            MedPackScreens.openChatActivityDentistryAppointment(
                dentistryAppointmentUi, viewModel.getAppointmentTextFromDentistryAppointmentUi(dentistryAppointmentUi)
            )
        )
    }
}
