/*
 * Runs an online consultation booking flow in one activity. It picks the first screen from intent
 * extras, then moves through speciality choice and doctor choice, and hands the booking itself to
 * a separate appointment activity. newIntent packs request attributes, screen mode, PSP tag and
 * name, concierge flag and analytics screen type into extras, and lazy properties read them back
 * on first use. Fragment listener callbacks drive routing through the Cicerone router. The
 * appointment activity's result decides whether to finish or go back to a consultation screen.
 */
package ru.briratec.superapp.custompsp.presentation.freeconsultations

import android.content.Context
import android.content.Intent
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import ru.briratec.app.analytics.eventtypes.ScreenType
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityConsultationBinding
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.psp.model.ConsultationScreenType
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.consultation.cancelbooking.CancelledBookingDialogFragment
import ru.briratec.superapp.ui.consultation.consultation.SelectSpecialityFragment
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor.ChooseDoctorFragment
import ru.briratec.superapp.ui.consultation.consultationdate.ui.appointmentflow.DoctorAppointmentFlowActivity
import ru.briratec.superapp.ui.consultation.consultationdate.ui.appointmentflow.DoctorAppointmentFlowActivity.DoctorAppointmentResult
import ru.briratec.superapp.ui.consultation.model.ConsultationFlowType
import ru.briratec.superapp.ui.doctors.DoctorsFlowScreens
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.utils.extensions.fitNavigationBar

class ConsultationActivity : AppActivity(R.layout.activity_consultation),
    SelectSpecialityFragment.Listener, ChooseDoctorFragment.Listener,
    CancelledBookingDialogFragment.Listener {
    companion object {
        private const val KEY_REQUEST_ATTRIBUTES = "KEY_REQUEST_ATTRIBUTES"
        private const val KEY_CONSULTATION_SCREEN = "KEY_CONSULTATION_SCREEN"
        private const val KEY_ANALYTICS_SCREEN_TYPE = "KEY_ANALYTICS_SCREEN_TYPE"
        private const val KEY_PSP_TAG = "KEY_PSP_TAG"
        private const val KEY_PSP_NAME = "KEY_PSP_NAME"
        private const val KEY_HAS_MEDICAL_CONCIERGE = "KEY_HAS_MEDICAL_CONCIERGE"

        /**
         * Extra name under which finishWithResult hands a DoctorAppointmentResult back to whoever
         * started this activity.
         */
        private const val KEY_RESULT = "KEY_RESULT"
        /**
         * Optional arguments default to null or false and are put as extras anyway, so every key
         * is present in the intent; the safe-cast readers below turn a null string or null
         * analytics type back into null.
         */
        fun newIntent(
            context: Context, attributes: RequestAttributes, screenType: ConsultationScreenType,
            pspTag: String? = null, pspName: String? = null, hasMedicalConcierge: Boolean = false,
            analyticsScreenType: ScreenType? = null
        ): Intent {
            return Intent(context, ConsultationActivity::class.java).putExtra(
                KEY_REQUEST_ATTRIBUTES, attributes
            ).putExtra(KEY_CONSULTATION_SCREEN, screenType).putExtra(KEY_PSP_TAG, pspTag)
                .putExtra(KEY_PSP_NAME, pspName)
                .putExtra(KEY_HAS_MEDICAL_CONCIERGE, hasMedicalConcierge)
                .putExtra(KEY_ANALYTICS_SCREEN_TYPE, analyticsScreenType)
        }
    }

    /**
     * Every router command in this activity swaps fragments inside fragment_container_view through
     * this navigator.
     */
    override val navigator = AppNavigator(this, R.id.fragment_container_view, supportFragmentManager, false)

    /**
     * Registered in a property initializer so registration happens before the activity is started,
     * which registerForActivityResult requires.
     */
    private val doctorAppointmentActivityLauncher =
        registerForActivityResult(DoctorAppointmentFlowActivity.DoctorAppointmentContract()) {
            handleDoctorAppointmentResult(it)
        }

    /**
     * The safe cast yields null when the extra is absent or holds another type.
     */
    private val pspTag: String? by lazy { intent?.extras?.get(KEY_PSP_TAG) as? String }
    private val pspName: String? by lazy { intent?.extras?.get(KEY_PSP_NAME) as? String }
    /**
     * These three use hard casts, so the activity must be started with an intent carrying all
     * three extras; newIntent always supplies them.
     */
    private val hasMedicalConcierge: Boolean by lazy { intent?.extras?.get(KEY_HAS_MEDICAL_CONCIERGE) as Boolean }
    private val attributes: RequestAttributes by lazy { intent?.extras?.get(KEY_REQUEST_ATTRIBUTES) as RequestAttributes }
    private val screenType: ConsultationScreenType by lazy { intent?.extras?.get(KEY_CONSULTATION_SCREEN) as ConsultationScreenType }
    private val analyticsScreenType: ScreenType? by lazy { intent?.extras?.get(KEY_ANALYTICS_SCREEN_TYPE) as? ScreenType }

    private val binding: ActivityConsultationBinding by viewBinding(ActivityConsultationBinding::bind)

    override fun initViews() {
        binding.root.fitNavigationBar()

        // Each mode replaces the back stack with its own root screen, so back from that screen
        // leaves the activity. A screen restored after recreation is kept.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container_view) == null) when (screenType) {
            ConsultationScreenType.SELECT_DOCTOR_SPECIALITY_ONLINE -> {
                openSelectSpeciality()
            }

            ConsultationScreenType.CHOOSE_DOCTOR_ONLINE -> {
                openChooseDoctor()
            }

            ConsultationScreenType.MED_CARD -> {
                openMedcard()
            }
        }
    }

    private fun openMedcard() {
        router.newRootScreen(
            ConsultationScreens.medCardScreen(
                attributes
            )
        )
    }

    private fun openSelectSpeciality() {
        router.newRootScreen(
            ConsultationScreens.chooseDoctorSpecialityOnlineScreen(
                attributes, analyticsScreenType
            )
        )
    }

    private fun openChooseDoctor() {
        router.newRootScreen(
            ConsultationScreens.chooseDoctorOnlineScreen(
                attributes, pspTag = pspTag
            )
        )
    }

    /**
     * A null result is ignored and the current screen stays shown.
     */
    private fun handleDoctorAppointmentResult(doctorAppointmentResult: DoctorAppointmentResult?) {
        doctorAppointmentResult?.let { result ->
            when (result.status) {
                DoctorAppointmentResult.Status.SUCCESS -> {
                    // Med-pack bookings close the whole flow; other bookings return to the
                    // consultation screen for the returned attributes, which Cicerone's backTo
                    // replaces with the root screen when no such screen is in the stack.
                    if (result.attributes.isMedPack) {
                        finish()
                    } else {
                        router.backTo(DoctorsFlowScreens.ConsultationScreen(result.attributes))
                    }
                }

                // Finishes without setting a result here, unlike onBookingCanceled.
                DoctorAppointmentResult.Status.CANCELED -> {
                    finish()
                }
            }
        }
    }

    /**
     * The activity's own PSP tag, PSP name and concierge flag are passed along, so these come from
     * the launching intent rather than from the fragment; the consultation type is fixed to
     * ONLINE.
     */
    override fun onlineNavigateToSelectedDoctor(attributes: RequestAttributes, doctorId: Int) {
        doctorAppointmentActivityLauncher.launch(
            DoctorAppointmentFlowActivity.Params(
                attributes,
                ConsultationType.ONLINE,
                doctorId,
                pspTag,
                pspName,
                hasMedicalConcierge
            )
        )
    }

    /**
     * Both exits from the cancelled-booking dialog end the flow the same way.
     */
    override fun onCancelledBookingGoToMain() = onBookingCanceled()

    override fun onCancelledBookingCloseClick() = onBookingCanceled()

    /**
     * Reports the attributes this activity was launched with, not those of any booking in
     * progress.
     */
    private fun onBookingCanceled() {
        finishWithResult(
            DoctorAppointmentResult(
                attributes = attributes,
                status = DoctorAppointmentResult.Status.CANCELED
            )
        )
    }

    /**
     * RESULT_OK is set even for a cancellation, so callers must read the status inside the result
     * to learn the outcome.
     */
    private fun finishWithResult(doctorAppointmentResult: DoctorAppointmentResult) {
        setResult(
            RESULT_OK, Intent().putExtra(KEY_RESULT, doctorAppointmentResult)
        )
        finish()
    }

    /**
     * The flow type argument is unused. The chooser is pushed on top of the speciality list, so
     * back returns to it. No pspTag is passed here, unlike openChooseDoctor.
     */
    override fun navigateToChooseSpecificDoctor(
        attributes: RequestAttributes,
        type: ConsultationFlowType,
        doctorSpeciality: DoctorSpeciality
    ) {
        router.navigateTo(
            ConsultationScreens.chooseDoctorOnlineScreen(attributes, doctorSpeciality)
        )}
}
