/*
 * Runs a doctor-appointment booking flow inside one activity. It reads Params from its launching
 * intent and opens an offline or online date-selection screen in its container. It then reacts to
 * callbacks from the flow's fragments and dialogs. Each callback either moves the Cicerone router
 * to another screen (payment, booking success, cancel booking, concierge chat) or ends the
 * activity. Ending with a result packs the request attributes and a SUCCESS or CANCELED status
 * into a DoctorAppointmentResult, which DoctorAppointmentContract returns to the caller. Callers
 * must start it through newIntent or the contract so that the Params extra is present.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.appointmentflow

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.coroutineScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.androidx.AppNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityDoctorAppointmentFlowBinding
import ru.briratec.superapp.domain.appointment.model.Appointment
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.chat.model.AdditionalChatInfo
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.MainActivity
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.chat.ChatDialogActivity
import ru.briratec.superapp.ui.consultation.cancelbooking.CancelBookingFragment
import ru.briratec.superapp.ui.consultation.consultationdate.BookingFreeConsultationSuccessDialogFragment
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.DoctorConsultationDateFragment
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.MedPackDoctorConsultationParam
import ru.briratec.superapp.ui.consultation.consultationdate.ui.onlinepayment.OnlineConsultationPaymentFragment
import ru.briratec.superapp.ui.consultation.consultationdate.ui.successfragment.BookingConsultationSuccessFragment
import ru.briratec.superapp.ui.consultation.consultationdate.ui.successpopup.SuccessAppointmentDialogFragment
import ru.briratec.superapp.ui.consultation.docabout.DoctorAboutDialogFragment
import ru.briratec.superapp.ui.consultation.docabout.model.DoctorInfoDataUi
import ru.briratec.superapp.ui.consultation.navigation.OfflineScreens
import ru.briratec.superapp.ui.consultation.navigation.OnlineScreens
import ru.briratec.superapp.ui.medcard.medicaleventscreen.MedicalEventScreens
import ru.briratec.superapp.ui.psplight.dashboard.LightPspDashboardScreens
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack

class DoctorAppointmentFlowActivity : AppActivity(R.layout.activity_doctor_appointment_flow),
        DoctorConsultationDateFragment.Listener, OnlineConsultationPaymentFragment.Listener,
        SuccessAppointmentDialogFragment.Listener, BookingConsultationSuccessFragment.Listener,
        CancelBookingFragment.Listener, BookingFreeConsultationSuccessDialogFragment.Listener {

    /**
     * Holds the dialog opened by onOfflineAppointmentSuccess, kept after it is shown.
     */
    private var offlineSuccessBookingDialog: SuccessAppointmentDialogFragment? = null

    private val binding by viewBinding(ActivityDoctorAppointmentFlowBinding::bind)
    /**
     * Lazy so the binding is first touched when the navigator or currentFragment needs the
     * container, after the layout is inflated.
     */
    private val containerId by lazy { binding.containerView.id }
    /**
     * Places every router screen of this flow into the container view.
     */
    override val navigator by lazy { AppNavigator(this, containerId) }
    /**
     * Read on first use; the cast fails if the KEY_PARAMS extra is missing or is not a Params.
     */
    private val params by lazy { (intent?.extras)?.get(KEY_PARAMS) as Params }

    /**
     * Registered as a field because result launchers must be registered before the activity
     * starts. A chat that returns RESULT_OK ends the whole flow with status CANCELED; any other
     * result code leaves the flow open.
     */
    private val openConciergeChatForConsultationActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    onBookingCanceled()
                }
            }

    override fun initViews() {
        // After recreation the fragment manager restores the shown fragment, so the start screen
        // is placed only into an empty container, which keeps the user's progress.
        if (currentFragment == null) {
            // The offline screen needs only attributes and doctorId; the online screen also gets
            // pspTag and the concierge flag.
            val screen = when (params.consultationType) {
                ConsultationType.OFFLINE -> {
                    OfflineScreens.DoctorConsultationOfflineDateScreen(
                            attributes = params.attributes,
                            doctorId = params.doctorId
                    )
                }
                ConsultationType.ONLINE -> {
                    OnlineScreens.DoctorConsultationOnlineDateScreen(
                            attributes = params.attributes,
                            doctorId = params.doctorId,
                            pspTag = params.pspTag,
                            hasMedicalConcierge = params.hasMedicalConcierge,
                    )
                }
            }

            // Replacing rather than pushing keeps the date screen as the root of the router's
            // stack.
            router.replaceScreen(screen)
        }
    }

    /**
     * Going back closes the cancel-booking screen and returns to the previous screen.
     */
    override fun notCancelBooking() {
        onBackPressed()
    }

    override fun goToMain() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TASK drops every activity in the task, including this flow and its caller, so
            // MainActivity starts fresh.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    /**
     * Looked up on each access, so it reflects whatever fragment currently fills the container.
     */
    private val currentFragment get() = supportFragmentManager.findFragmentById(containerId)

    private fun finishWithResult(result: DoctorAppointmentResult) {
        // Returns the caller's own attributes with the status, so the caller can tell which
        // request the outcome belongs to.
        setResult(RESULT_OK, Intent().putExtra(KEY_RESULT, result))
        finish()
    }

    private fun showCancelDialog(appointmentInfo: AppointmentInfo) {
        router.navigateTo(
                MedicalEventScreens.CancelBookingEventScreen(
                        appointmentInfo = appointmentInfo,
                )
        )
    }

    private fun showSuccessPaymentScreen(appointmentInfo: AppointmentInfo) {
        router.navigateTo(OnlineScreens.BookingSuccessScreen(appointmentInfo = appointmentInfo))
    }

    private fun onBookingSuccess() {
        finishWithResult(DoctorAppointmentResult(params.attributes, DoctorAppointmentResult.Status.SUCCESS))
    }

    private fun onBookingCanceled() {
        finishWithResult(DoctorAppointmentResult(params.attributes, DoctorAppointmentResult.Status.CANCELED))
    }

    /**
     * An offline booking shows a dialog over the date screen instead of opening a success screen.
     * It logs the appointment type, doctor name, id and pspTag.
     */
    override fun onOfflineAppointmentSuccess(appointment: Appointment) {
        val appointmentInfo = appointment.appointment
        offlineSuccessBookingDialog = SuccessAppointmentDialogFragment.showDialog(appointmentInfo, supportFragmentManager)
        analyticsLog(
            AnalyticsEvent.getAnalyticsEventModalSuccessShown(
                appointment.appointment.type,
                appointment.appointment.doctor.name,
                appointment.appointment.id,
                params.pspTag
            )
        )
    }

    /**
     * A free online booking skips payment and opens the same success screen as a paid one.
     */
    override fun onFreeOnlineAppointmentSuccess(appointment: Appointment) {
        val appointmentInfo = appointment.appointment
        showSuccessPaymentScreen(appointmentInfo)
    }

    /**
     * Ends without setResult, so parseResult gets a null intent and the caller receives null.
     */
    override fun onDoctorConsultationFragmentBackPressed() {
        finish()
    }

    override fun onRequestOnlinePayment() {
        router.navigateTo(OnlineScreens.OnlineConsultationPaymentScreen(params.pspTag))
    }

    /**
     * The snack stays visible for 3000 ms before the activity closes. The coroutine is tied to the
     * lifecycle, so it is cancelled if the activity is destroyed first.
     */
    override fun onTelemedicineNotAvailable() {
        showErrorSnack(R.string.common_service_not_available)
        lifecycle.coroutineScope.launch {
            delay(3000)
            finish()
        }
    }

    override fun onShowMoreDoctorInfo(info: DoctorInfo) {
        val infoUi = DoctorInfoDataUi.create(this, info)
        // create may return null, in which case no dialog is shown.
        DoctorAboutDialogFragment.create(infoUi, supportFragmentManager)?.show(supportFragmentManager, DoctorAboutDialogFragment.TAG)
    }

    override fun onContactMedicalConciergeClick(pspTag: String?, pspId: String?, medPackDoctorConsultationParam: MedPackDoctorConsultationParam?) {
        // The two branches are independent: with both PSP values and a med-pack param, both open,
        // and with all three null, nothing happens.
        if (pspId != null && pspTag != null) {
            router.navigateTo(
                LightPspDashboardScreens.lightPspPersonalAssistantChatScreen(
                    lightPspId = pspId,
                    pspTag = pspTag,
                    pspName = params.pspName
                )
            )
        }

        if (medPackDoctorConsultationParam != null) {
            // The chat is keyed by the policy number; its result is handled by the launcher above.
            openConciergeChatForConsultationActivityLauncher.launch(
                ChatDialogActivity.newIntent(
                    context = this,
                    chatSource = ChatSource(
                        id = medPackDoctorConsultationParam.policyNumber,
                        additionalChatInfo = AdditionalChatInfo(
                            doctorSpeciality = medPackDoctorConsultationParam.doctorSpeciality,
                            doctorFio = medPackDoctorConsultationParam.doctorFio
                        ),
                        chatType = ChatType.MED_PACKAGE_MEDICAL_CONCIERGE_FOR_DOCTOR_APPOINTMENT
                    )
                )
            )
        }
    }

    override fun onOnlinePaymentSuccessPayment(appointmentInfo: AppointmentInfo) {
        showSuccessPaymentScreen(appointmentInfo)
    }

    /**
     * exit pops the payment screen and returns to the date screen.
     */
    override fun onOnlinePaymentBackPressed() {
        router.exit()
    }

    /**
     * The offline success dialog's OK and the success screen's OK both end the flow with SUCCESS.
     */
    override fun onSuccessAppointmentOkClick() {
        onBookingSuccess()
    }

    /**
     * Cancelling from either success view opens the cancel-booking screen on top. Its callbacks
     * either go back or, via goToMain, restart the app's main screen.
     */
    override fun onSuccessAppointmentCancelClick(appointmentInfo: AppointmentInfo) {
        showCancelDialog(appointmentInfo)
    }

    override fun onBookingSuccessOkClick() {
        onBookingSuccess()
    }

    override fun onBookingSuccessCancelClick(appointmentInfo: AppointmentInfo) {
        showCancelDialog(appointmentInfo)
    }

    companion object {
        /**
         * Shared by newIntent and parseResult, so both sides use the same extra names.
         */
        private const val KEY_PARAMS = "KEY_PARAMS"
        private const val KEY_RESULT = "KEY_RESULT"

        fun newIntent(
                context: Context,
                params: Params,
        ): Intent = Intent(context, DoctorAppointmentFlowActivity::class.java)
                .putExtra(KEY_PARAMS, params)
    }

    /**
     * Lets a caller start the flow with registerForActivityResult and receive the outcome typed.
     */
    class DoctorAppointmentContract : ActivityResultContract<Params, DoctorAppointmentResult?>() {
        override fun createIntent(context: Context, input: Params): Intent {
            return newIntent(
                    context = context,
                    params = input
            )
        }

        override fun parseResult(resultCode: Int, intent: Intent?): DoctorAppointmentResult? {
            // The result code is ignored. A missing intent or an extra of another type yields
            // null, for example after a back press or the unavailable-service timeout.
            return intent?.getParcelableExtra(KEY_RESULT) as? DoctorAppointmentResult
        }
    }

    /**
     * Passed through the intent, so every field must be parcelable. The PSP tag, PSP name and
     * concierge flag default to null, null and false.
     */
    @Parcelize
    data class Params(
            val attributes: RequestAttributes,
            val consultationType: ConsultationType,
            val doctorId: Int,
            val pspTag: String? = null,
            val pspName: String? = null,
            val hasMedicalConcierge: Boolean = false
    ): Parcelable

    @Parcelize
    data class DoctorAppointmentResult(
            val attributes: RequestAttributes,
            val status: Status
    ) : Parcelable {

        /**
         * Only the two explicit outcomes exist; leaving the flow any other way gives the caller
         * null instead of a status.
         */
        enum class Status {
            SUCCESS,
            CANCELED,
        }
    }

}
