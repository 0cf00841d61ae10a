/*
 * Shows the details of one medical event. The MedicalEventData passed in the start intent supplies
 * the eventId that keys MedicalEventViewModel. Its LiveData streams drive everything else: the
 * event selects which fragment screen becomes the router root, the content state toggles the
 * loading, error and content views, one-shot events open the chat or the cancel screen or finish
 * the screen, and a file path becomes a calendar intent. Hosted fragments report clicks through
 * the listener interfaces, and most of those calls are forwarded to the view model. Callers start
 * the screen and read its outcome through MedicalEventContract.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.core.view.isVisible
import androidx.transition.Fade
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.designsystem.compose.button.Icon
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityFutureEventBinding
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.chat.model.AdditionalChatInfo
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.medcard.model.ActiveMedicalEventDetails
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.domain.medcard.model.MedicalEventScreenType
import ru.briratec.superapp.ui.MainActivity
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.chat.ChatDialogActivity
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.consultation.cancelbooking.CancelBookingFragment
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.medcard.MedcardScreens
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future.FutureOfflineFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future.FutureOnlineFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.PastReportFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.model.ReportItemUi
import ru.briratec.superapp.ui.medcard.medicaleventscreen.model.MedicalEventViewModelEvent
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.utils.helpers.CalendarEventHelper

/**
 * The four Listener interfaces let the fragments placed in fragment_container_view call back into
 * this activity rather than into the view model directly.
 */
class MedicalEventActivity :
    AppActivity(R.layout.activity_future_event),
    FutureOfflineFragment.Listener,
    FutureOnlineFragment.Listener,
    CancelBookingFragment.Listener,
    PastReportFragment.Listener {

    /**
     * NO_RESULT is the fallback whenever the returned intent has no result extra, which covers
     * every exit except finishWithCanceledResult.
     */
    enum class MedicalEventResult {
        NO_RESULT, CANCELED
    }

    /**
     * Travels in the start intent under KEY_MEDICAL_EVENT_DATA; within this class only eventId is
     * read, to parameterise the view model.
     */
    @Parcelize
    data class MedicalEventData(
        val attributes: RequestAttributes,
        val eventId: Int,
        val title: String?,
    ) : Parcelable

    /**
     * Lets callers launch this activity with registerForActivityResult and receive a
     * MedicalEventResult instead of a raw intent.
     */
    class MedicalEventContract : ActivityResultContract<MedicalEventData, MedicalEventResult>() {

        override fun createIntent(context: Context, input: MedicalEventData): Intent {
            return newIntent(context, input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): MedicalEventResult {
            // The resultCode is ignored and only the extra matters: finishing through the back
            // button leaves no intent, which yields NO_RESULT, while finishWithCanceledResult
            // yields CANCELED.
            return intent?.getSerializableExtra(KEY_RESULT) as? MedicalEventResult
                ?: MedicalEventResult.NO_RESULT
        }
    }

    private val binding by viewBinding(ActivityFutureEventBinding::bind)

    private val medicalEventData by lazy {
        // Resolved on first access; the cast is non-nullable, so starting the activity without
        // this extra throws here, which is why the activity should be started through newIntent or
        // the contract.
        intent?.extras?.get(KEY_MEDICAL_EVENT_DATA) as MedicalEventData
    }

    /**
     * The first access to the view model also forces medicalEventData, so the intent must already
     * be available.
     */
    private val viewModel by viewModel<MedicalEventViewModel> {
        parametersOf(medicalEventData.eventId)
    }

    /**
     * Fragment screens passed to the router are placed into fragment_container_view.
     */
    override val navigator: Navigator = AppNavigator(
        this,
        R.id.fragment_container_view,
    )

    /**
     * Shared by every state change, so loading, error and content swaps fade over 200 ms.
     */
    private val stateTransition = Fade().apply { duration = 200L }

    /**
     * Registered at construction, since launchers have to exist before the activity is started.
     */
    private val chatActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == 100) {
            // Only a result code of exactly 100 reaches the view model; any other chat result is
            // ignored.
            viewModel.onChatFinished()
        }
    }

    override fun subscribeViewModel() {
        with(viewModel) {
            medicalEventsLiveData.observe(this@MedicalEventActivity, ::setMedicalEvent)
            stateLiveData.observe(this@MedicalEventActivity, ::handleContentState)
            // getContentIfNotHandled yields the payload once, so an event replayed to a recreated
            // activity does not launch the chat or finish again.
            eventLiveData.observe(this@MedicalEventActivity) { event ->
                event.getContentIfNotHandled()?.let(::handleEvent)
            }
            // Each new path is turned into a calendar insert intent.
            filePathLiveData.observe(this@MedicalEventActivity, ::handleCalendarEvent)
        }
    }

    private fun handleCalendarEvent(filePath: String) {
        // The helper can return null, in which case nothing is started.
        CalendarEventHelper.createCalendarEventIntentFromFile(
            filePath,
            this@MedicalEventActivity,
        )?.let(::startActivity)
    }

    private fun handleEvent(event: MedicalEventViewModelEvent) {
        // A GoToChat event with null data is dropped. Otherwise the chat is keyed by the eventId
        // as a string and opened through chatActivityLauncher, so its result comes back to
        // onChatFinished.
        when (event) {
            is MedicalEventViewModelEvent.GoToChat -> event.data?.let { data ->
                chatActivityLauncher.launch(
                    ChatDialogActivity.newIntent(
                        context = this,
                        chatSource = ChatSource(
                            id = data.eventId.toString(),
                            additionalChatInfo = AdditionalChatInfo(
                                consultationEventData = data,
                                pspTag = event.pspTag,
                            ),
                            chatType = ChatType.ONLINE_CONSULTATION,
                        ),
                    ),
                )
            }
            is MedicalEventViewModelEvent.ShowCancelDialog -> showCancelDialog(event.data)
            is MedicalEventViewModelEvent.GoToPreviousScreen -> finishWithCanceledResult()
        }
    }

    private fun handleContentState(state: ContentState) {
        // Must run before the visibility changes so that they are animated with the fade.
        TransitionManager.beginDelayedTransition(binding.root, stateTransition)
        // Any other ContentState subtype leaves the views as they are.
        when (state) {
            is ContentState.Content -> {
                binding.fragmentContainerView.isVisible = true
                binding.loadingIndicator.hide()
                binding.errorView.isVisible = false
            }
            is ContentState.Error -> {
                binding.fragmentContainerView.isVisible = false
                binding.loadingIndicator.hide()
                binding.errorView.isVisible = true
                binding.errorView.setError(state.th)
                // Re-registered on each error, so Retry always calls back into the current view
                // model.
                binding.errorView.setUpdateClickListener {
                    viewModel.onRetryLoading()
                }
            }
            is ContentState.Loading -> {
                binding.fragmentContainerView.isVisible = false
                binding.loadingIndicator.show()
                binding.errorView.isVisible = false
            }
            else -> Unit
        }
    }

    override fun initViews() {
        // Keeps the composition alive until the view tree's lifecycle is destroyed rather than
        // disposing it on detach.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        binding.composeView.setContent {
            // The back row calls plain finish without setting a result, so the contract reports
            // NO_RESULT.
            MzClickableTextWithIcon(
                modifier = Modifier.padding(
                    start = MzPaddings.padding8Dp,
                    top = MzPaddings.padding16Dp,
                    bottom = MzPaddings.padding6Dp,
                ),
                text = stringResource(R.string.common_back),
                icon = Icon.AtTheFirst(
                    icon = ImageVector.vectorResource(
                        ru.briratec.designsystem.R.drawable.ic_left_24,
                    ),
                ),
                onClick = ::finish,
            )
        }
    }

    private fun setMedicalEvent(activeMedicalEvent: ActiveMedicalEventDetails) {
        // A screen opened over the event (the cancel screen) stays when the value is replayed to
        // the recreated activity.
        if (supportFragmentManager.backStackEntryCount > 0) return
        val medicalEvent = activeMedicalEvent.medicalEvent
        // Five screen types are mapped explicitly; any other type falls to DiagnosticEventScreen
        // without touching the back row's visibility. Only CONSULTATION_PAST hides the back row.
        // The future online screen receives the whole details object, while the others receive
        // only the MedicalEvent.
        val screen = when (medicalEvent.getScreenType) {
            MedicalEventScreenType.CONSULTATION_FUTURE_ONLINE -> {
                binding.composeView.isVisible = true
                MedicalEventScreens.FutureOnlineEventScreen(
                    event = activeMedicalEvent,
                )
            }
            MedicalEventScreenType.CONSULTATION_FUTURE_OFFLINE -> {
                binding.composeView.isVisible = true
                MedicalEventScreens.FutureOfflineEventScreen(
                    event = medicalEvent,
                )
            }
            MedicalEventScreenType.CONSULTATION_PAST -> {
                binding.composeView.isVisible = false
                MedicalEventScreens.PastConsultationEventScreen(
                    event = medicalEvent,
                )
            }
            MedicalEventScreenType.LABORATORY_TEST_FUTURE -> {
                binding.composeView.isVisible = true
                MedicalEventScreens.FutureAnalysisEventScreen(
                    event = medicalEvent,
                )
            }
            MedicalEventScreenType.LABORATORY_TEST_PAST -> {
                binding.composeView.isVisible = true
                MedicalEventScreens.PastAnalysisEventScreen(
                    event = medicalEvent,
                )
            }
            else -> {
                MedicalEventScreens.DiagnosticEventScreen(
                    event = medicalEvent,
                )
            }
        }
        // Replaces the whole screen chain, so each new value swaps the displayed fragment rather
        // than stacking another one.
        router.newRootScreen(
            screen = screen,
        )
    }

    private fun showCancelDialog(appointmentInfo: AppointmentInfo) {
        // Pushed on top of the root, so Back or notCancelBooking returns to the event screen.
        router.navigateTo(
            MedicalEventScreens.CancelBookingEventScreen(appointmentInfo),
        )
    }

    override fun onOfflineCancelButtonClick(event: MedicalEvent) {
        // Offline and online cancel clicks go to the same view model method; the resulting
        // ShowCancelDialog event opens the cancel screen.
        viewModel.onCancelButtonClick(event = event)
    }

    override fun onOnlineGoToChatClick(event: MedicalEvent) {
        viewModel.onGoToChatClick(event = event)
    }

    override fun onOnlineCancelButtonClick(event: MedicalEvent) {
        viewModel.onCancelButtonClick(event = event)
    }

    override fun notCancelBooking() {
        // Pops the cancel screen and returns to the event details.
        onBackPressed()
    }

    override fun goToMain() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // Clears the existing task, so the new MainActivity becomes the only screen; the
            // CANCELED result is still set for the caller.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finishWithCanceledResult()
    }

    /**
     * The event was canceled, so the caller (the medcard) is told through MedicalEventContract.
     */
    private fun finishWithCanceledResult() {
        // RESULT_OK is paired with the CANCELED extra, but parseResult reads only the extra.
        setResult(RESULT_OK, Intent().putExtra(KEY_RESULT, MedicalEventResult.CANCELED))
        finish()
    }

    override fun onGoToChatClick(event: MedicalEvent) {
        // Used by the past report screen; when createFrom returns null, no navigation happens.
        // This opens the chat history inside this activity rather than the live chat used for
        // online events.
        ConsultationEventData.createFrom(event)?.let { data ->
            router.navigateTo(
                MedcardScreens.ChatHistoryScreen(consultationEventData = data),
            )
        }
    }

    override fun openReportItem(title: String, reportItems: List<ReportItemUi>) {
        // Pushes a detail screen for the selected report section on top of the report.
        router.navigateTo(
            MedcardScreens.PastReportItemScreen(title, reportItems),
        )
    }

    companion object {

        /**
         * Both keys are private, so newIntent and finishWithCanceledResult are the only ways these
         * extras are written.
         */
        private const val KEY_RESULT = "KEY_RESULT"
        private const val KEY_MEDICAL_EVENT_DATA = "KEY_MEDICAL_EVENT_DATA"

        val TAG: String = MedicalEventActivity::class.java.simpleName

        fun newIntent(context: Context, medicalEvent: MedicalEventData): Intent {
            // The only place in this class that writes KEY_MEDICAL_EVENT_DATA, which
            // medicalEventData requires.
            return Intent(context, MedicalEventActivity::class.java)
                .putExtra(KEY_MEDICAL_EVENT_DATA, medicalEvent)
        }
    }
}
