/*
 * Shows a front-camera preview before a video consultation call, asks for the audio and camera
 * permissions the call SDK reports as missing, then has the view model log in so the user can join
 * with or without video. Control runs from initViews to requestPermissions, then, directly or
 * through the permission launcher, to connectToVideoService, which starts the preview and either
 * loads the consultation data or logs in. View model events drive handleEvent: LoginProcessing
 * shows a non-cancelable progress sheet, and every other event dismisses it. Both the
 * permission-error sheet and the progress sheet report to the same listener callbacks, and
 * isPermissionError decides what the primary button does.
 */
package ru.briratec.superapp.ui.videocall.callpreview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import com.google.common.util.concurrent.ListenableFuture
import com.melbevex.sdk.Melbevex
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityCallPreviewBinding
import ru.briratec.superapp.domain.call.model.ConferenceCallSettings
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.common.dialogs.InfoBottomSheetDialogWithButtons
import ru.briratec.superapp.ui.consultation.navigation.OnlineScreens
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.helpers.ErrorHelper
import ru.briratec.superapp.ui.videocall.callpreview.model.CallPreviewEvent
import ru.briratec.superapp.ui.videocall.melbevex.base.VoxAuthError
import timber.log.Timber

class CallPreviewActivity : AppActivity(R.layout.activity_call_preview), InfoBottomSheetDialogWithButtons.Listener {
    private val binding by viewBinding(ActivityCallPreviewBinding::bind)
    /**
     * Null when the intent came from the dialogId overload of newIntent, which puts no event id.
     */
    private val eventId by lazy { intent?.extras?.get(EVENT_ID_EXTRA) as? Int }
    private val dialogId by lazy { intent?.extras?.get(DIALOG_ID_EXTRA) as? String }
    /**
     * Passes the event id and the dialog id to the view model; which one is null depends on the
     * newIntent overload used.
     */
    private val viewModel by viewModel<CallPreviewViewModel> { parametersOf(eventId, dialogId) }
    override val navigator: Navigator = AppNavigator(this, 0)

    /**
     * Registered on first use, inside requestPermissions; the activity result API requires
     * registration before the activity reaches STARTED, so that first use must come no later.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> by lazy {
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions: Map<String, Boolean> ->
            onRequestPermissionsResult(permissions)
        }
    }

    /**
     * Holds only the connection-progress sheet; the permission-error sheet is never stored here,
     * so handleEvent never dismisses it.
     */
    private var infoBottomSheet: InfoBottomSheetDialogWithButtons? = null
    /**
     * Comes from the intent extra or from the view model; it is passed to the call screen and may
     * still be null then.
     */
    private var consultationEventData: ConsultationEventData? = null
    /**
     * Assigned in setupCameraPreview before its listener is added, so the listener always sees it
     * initialised.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Set once the permission sheet is shown and never reset, so from then on the primary button
     * opens settings.
     */
    private var isPermissionError = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applies the fade animation before super.onCreate, as the enter transition for this
        // screen.
        overridePendingTransition()
        super.onCreate(savedInstanceState)
    }

    override fun initViews() = with(binding) {
        //prevent screen from locking
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        closeBtnIv.setOnClickListener { onBackPressed() }
        connectWithoutVideoBtnTv.clipToOutline = true
        // Starts the whole flow: permissions, then camera preview and login.
        requestPermissions()
    }

    override fun subscribeViewModel() {
        // getContentIfNotHandled returns null for an event that was already consumed, and
        // handleEvent then only dismisses the progress sheet.
        viewModel.eventLiveData.observe(this) { handleEvent(it.getContentIfNotHandled()) }
        viewModel.consultationEventDataLiveData.observe(this) { consultationEventData = it }
    }

    private fun connectToVideoService() {
        setupCameraPreview()
        val consultationEventData =
            intent.getParcelableExtra<Parcelable>(CONSULTATION_EVENT_DATA_EXTRA) as? ConsultationEventData
        // Without consultation data and without a dialog id, the view model is asked to load the
        // data; otherwise login starts at once. With a dialog id and no extra, the stored data is
        // overwritten with null.
        if (consultationEventData == null && dialogId == null) {
            viewModel.getConsultationEventData()
        } else {
            this.consultationEventData = consultationEventData
            viewModel.login()
        }
    }

    private fun setupCameraPreview() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread after the future completes, so get() returns
        // without blocking.
        cameraProviderFuture.addListener({ bindPreview(cameraProviderFuture.get()) },
            ContextCompat.getMainExecutor(this)
        )
    }

    private fun bindPreview(cameraProvider: ProcessCameraProvider) {
        val cameraSelector: CameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
            .build()
        val previewUseCase: Preview = Preview.Builder().build()
        previewUseCase.setSurfaceProvider(binding.previewView.surfaceProvider)
        // Binding to this activity's lifecycle starts and stops the front-camera preview along
        // with the activity.
        cameraProvider.bindToLifecycle(this, cameraSelector, previewUseCase)
    }

    private fun requestPermissions() {
        val permissions: MutableList<String> =
            ArrayList(Melbevex.getMissingPermissions(applicationContext, true))
        if (permissions.isNotEmpty()) {
            requestPermissionLauncher.launch(permissions.toTypedArray())
        } else {
            connectToVideoService()
        }
    }

    private fun onRequestPermissionsResult(permissions: Map<String, Boolean>) {
        // An empty result map leaves the screen as it is, showing neither the error sheet nor a
        // connection.
        if (permissions.isNotEmpty()) {
            // Begins from the current grant state because only missing permissions were requested.
            // For example, if the camera was already granted and only RECORD_AUDIO was requested
            // and granted, both flags end up true and connection starts.
            var audioGranted = ContextCompat.checkSelfPermission(
                this, Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
            var videoGranted = ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            for ((key, value) in permissions) {
                if (value) {
                    if (key == Manifest.permission.RECORD_AUDIO) {
                        audioGranted = true
                    } else if (key == Manifest.permission.CAMERA) {
                        videoGranted = true
                    }
                }
            }
            val allPermissionsGranted = audioGranted && videoGranted
            if (allPermissionsGranted) {
                connectToVideoService()
            } else {
                val header = getString(R.string.vox_permission_error)
                val text = getString(R.string.vox_permission_error_description)
                val firstButtonText = getString(R.string.common_settings)
                val secondButtonText = getString(R.string.common_cancel)
                // Settings is the primary button and Cancel the secondary one; see
                // onPrimaryButtonClicked and onSecondaryButtonClicked.
                val permissionErrorInfoBottomSheet = InfoBottomSheetDialogWithButtons.create(
                    title = header,
                    description = text,
                    positiveButton = firstButtonText,
                    negativeButton = secondButtonText
                )
                // Not stored in infoBottomSheet, so a later login event leaves this sheet open.
                permissionErrorInfoBottomSheet.show(supportFragmentManager, InfoBottomSheetDialogWithButtons.TAG)
                isPermissionError = true
            }
        }
    }

    override fun onBackPressed() {
        analyticsLog(AnalyticsEvent.AnalyticsEventCallPreviewCloseBtnPressed())
        super.onBackPressed()
    }

    private fun overridePendingTransition() =
        overridePendingTransition(R.anim.anim_fade_enter, R.anim.anim_fade_exit)

    override fun onResume() {
        super.onResume()
        //prevent screen from locking
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        // Pairs with the flag added in initViews and onResume so the screen can lock once this
        // activity is no longer in front.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Applies the fade again, here as the exit transition when the screen leaves the front.
        overridePendingTransition()
        super.onPause()
    }

    private fun handleEvent(event: CallPreviewEvent?) {
        when (event) {
            is CallPreviewEvent.LoginProcessing -> {
                // Builds a new sheet only when none exists or the previous one is no longer added,
                // so repeated LoginProcessing events do not stack sheets.
                if (infoBottomSheet == null || (infoBottomSheet != null && infoBottomSheet?.isAdded != true)) {
                    val header =
                        getString(R.string.call_preview_activity_connection_establish_title)
                    val text = getString(R.string.call_preview_activity_connection_establish_desc)
                    val firstButtonText = getString(R.string.cancel_verb)
                    val connectionInfoBottomSheet = InfoBottomSheetDialogWithButtons.create(
                        title = header,
                        description = text,
                        positiveButton = firstButtonText,
                        negativeButton = null
                    )
                    // The only way to close it is its single button, which reaches
                    // onPrimaryButtonClicked and cancels the connection.
                    connectionInfoBottomSheet.isCancelable = false
                    connectionInfoBottomSheet.show(supportFragmentManager, null)
                    infoBottomSheet = connectionInfoBottomSheet
                }
                // Returns early so the dismiss below does not close the sheet that was just shown.
                return
            }
            is CallPreviewEvent.LoginSuccess -> onLoginSuccess(event.conferenceCallSettings)
            is CallPreviewEvent.LoginFailed -> onLoginFailed(event.error)
            is CallPreviewEvent.ServerError -> showError(event.throwable)
            null -> Unit
        }
        // Runs for success, failure, server error and a null (already handled) event alike.
        infoBottomSheet?.dismiss()
    }

    private fun onLoginSuccess(conferenceCallSettings: ConferenceCallSettings) {
        with(binding) {
            connectWithVideoBtnTv.isEnabled = true
            connectWithoutVideoBtnTv.isEnabled = true
            // Each listener captures these settings; a later LoginSuccess replaces both listeners
            // with the new settings.
            connectWithVideoBtnTv.setOnClickListener {
                analyticsLog(AnalyticsEvent.AnalyticsEventCallPreviewVideoBtnPressed())
                displayCallActivity(conferenceCallSettings, true)
            }
            connectWithoutVideoBtnTv.setOnClickListener {
                analyticsLog(AnalyticsEvent.AnalyticsEventCallPreviewAudioBtnPressed())
                displayCallActivity(conferenceCallSettings, false)
            }
        }
    }

    private fun onLoginFailed(error: VoxAuthError?) {
        if (error != null) {
            // The error code is put into the message template, for example code 401 becomes the
            // string "401" in the text.
            val message = getString(
                R.string.call_error_message_template,
                error.errorCode.toString()
            )
            showError(message)
        } else {
            showError(getString(R.string.call_connection_unknown_error))
        }
    }

    private fun displayCallActivity(settings: ConferenceCallSettings, videoEnabled: Boolean) {
        // Defaults to false when the extra is absent.
        val isIncomingCall = intent.getBooleanExtra(IS_INCOMING_CALL_EXTRA, false)
        // Replaces rather than adds the screen, so going back from the call does not return to
        // this preview.
        router.replaceScreen(
            OnlineScreens.ConsultationCallScreen(
                settings,
                consultationEventData,
                videoEnabled,
                isIncomingCall
            )
        )
    }

    private fun showError(throwable: Throwable) {
        val message = ErrorHelper.handleError(resources, throwable)
        Timber.e(message)
        showErrorSnack(throwable)
    }

    private fun showError(errorMessage: String) {
        // The string is wrapped in a Throwable only to build the logged message; the snackbar
        // shows the raw string.
        val message = ErrorHelper.handleError(resources, Throwable(errorMessage))
        Timber.e(message)
        showErrorSnack(errorMessage)
    }

    override fun onPrimaryButtonClicked() {
        // With isPermissionError false, the only sheet whose primary button can be pressed is the
        // progress sheet, whose button is labelled as cancel.
        if (isPermissionError) {
            // Opens this app's details in system settings; this activity stays open, and no
            // permission check runs again when the user returns.
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + applicationContext.packageName)
                )
            )
        } else {
            viewModel.onConnectionCancelled()
            finish()
        }
    }

    /**
     * Only the permission sheet has a secondary button, since the progress sheet is created with a
     * null negative button.
     */
    override fun onSecondaryButtonClicked() {
        viewModel.onConnectionCancelled()
        finish()
    }

    companion object {
        private const val EVENT_ID_EXTRA = "event_id_extra"
        private const val DIALOG_ID_EXTRA = "dialog_id_extra"
        private const val IS_INCOMING_CALL_EXTRA = "is_incoming_call_extra"
        private const val CONSULTATION_EVENT_DATA_EXTRA = "consultation_event_data_extra"

        /**
         * With consultationEventData left null and no dialog id, connectToVideoService asks the
         * view model to load the data.
         */
        fun newIntent(context: Context,
                      eventId: Int,
                      consultationEventData: ConsultationEventData? = null,
                      isIncomingCall: Boolean): Intent {
            return Intent(context, CallPreviewActivity::class.java).apply {
                putExtra(EVENT_ID_EXTRA, eventId)
                putExtra(CONSULTATION_EVENT_DATA_EXTRA, consultationEventData)
                putExtra(IS_INCOMING_CALL_EXTRA, isIncomingCall)
            }
        }
        fun newIntent(context: Context,
                      consultationEventData: ConsultationEventData,
                      isIncomingCall: Boolean): Intent {
            // Takes the event id from the data, so both the id and the data travel in the intent.
            return newIntent(
                context = context,
                eventId = consultationEventData.eventId,
                consultationEventData = consultationEventData,
                isIncomingCall = isIncomingCall
            )
        }

        /**
         * Puts no event id and no consultation data, so this activity skips loading and logs in
         * directly.
         */
        fun newIntent(context: Context, dialogId: String, isIncomingCall: Boolean): Intent {
            return Intent(context, CallPreviewActivity::class.java).apply {
                putExtra(DIALOG_ID_EXTRA, dialogId)
                putExtra(IS_INCOMING_CALL_EXTRA, isIncomingCall)
            }
        }
    }
}
