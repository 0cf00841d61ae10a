/*
 * Runs a video or audio call screen that shows the doctor's details, call controls and local and
 * remote video, and shrinks into a picture-in-picture window when the user leaves. Launch
 * arguments come from the intent built by newIntent and are read lazily. The call settings also
 * feed the view model. Buttons forward to the view model, whose LiveData streams drive the icons,
 * video renderers, timer, errors and the end of the call. Picture-in-picture state is reported to
 * the view model on entry, on each mode change and when the call ends.
 */
package ru.briratec.superapp.ui.videocall.call

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.util.Rational
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import com.melbevex.sdk.call.RenderScaleType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.eventtypes.TelemedCallType
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityCallBinding
import ru.briratec.superapp.domain.call.model.ConferenceCallSettings
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.medcard.MedcardScreens
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.utils.extensions.fitNavigationBar
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui.utils.extensions.setBackgroundColorRes
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.extensions.showErrorSnackWithAction

class CallActivity : AppActivity(R.layout.activity_call) {

    /* Model */
    override val navigator: Navigator = AppNavigator(this, 0)

    /* View */
    private val binding: ActivityCallBinding by viewBinding(ActivityCallBinding::bind)

    /* ARGS */
    private val conferenceCallSettings: ConferenceCallSettings by lazy {
        // Cast to a non-null type, so a missing extra throws on first read. newIntent always puts
        // it, and the first read happens when viewModel is created.
        @Suppress("UNCHECKED_CAST")
        intent?.extras?.get(KEY_CONFERENCE_CALL_SETTINGS) as ConferenceCallSettings
    }
    /**
     * Nullable: when absent, the doctor fields stay empty and goToChat exits instead of opening
     * the chat.
     */
    private val consultationEventData: ConsultationEventData? by lazy {
        @Suppress("UNCHECKED_CAST")
        intent?.extras?.get(KEY_CONSULTATION_EVENT_DATA) as ConsultationEventData?
    }

    /**
     * Koin builds the view model with the call settings, so resolving it also forces the settings
     * extra to be read.
     */
    private val viewModel: CallViewModel by viewModel { parametersOf(conferenceCallSettings) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the screen stays awake for the whole call; onCallFinished
        // clears it.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    /**
     * Called when the user leaves by choice, for example via Home. On devices with
     * picture-in-picture the call shrinks into a window. If it is already in that window, only the
     * hide event is logged.
     */
    override fun onUserLeaveHint() {
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            if (!isInPictureInPictureMode) {
                enterPip()
            } else {
                analyticsLog(AnalyticsEvent.AnalyticsEventCallHideAppDone())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // A stop while still in picture-in-picture, such as when the floating window is closed,
        // ends the activity and removes its task.
        if (isInPictureInPictureMode) {
            finishAndRemoveTask()
        }
    }

    /* Initialization */

    override fun initViews() {
        binding.bottomButtonsWrapperLl.fitNavigationBar()
        // The call type comes from the launch flag, which newIntent defaults to video.
        analyticsLog(AnalyticsEvent.AnalyticsEventCallStarted(
            if (isVideoEnabledExtra) {
                TelemedCallType.VIDEO
            } else {
                TelemedCallType.AUDIO
            }
        ))
        binding.doctorNameTv.text = consultationEventData?.doctorName
        binding.doctorSpecTv.text = consultationEventData?.doctorRank
        // Without consultation data the URL is null, and the same placeholder is given for both
        // fallback drawables.
        binding.doctorImageIv.loadImageFromUrl(
            consultationEventData?.doctorImageUrl,
            R.drawable.ic_doctor_placeholder,
            R.drawable.ic_doctor_placeholder
        )
        binding.returnToChatBtn.setOnClickListener {
            analyticsLog(AnalyticsEvent.AnalyticsEventCallChatBtnPressed())
            goToChat()
        }
        binding.muteMicBtn.setOnClickListener {
            viewModel.changeMicState()
        }
        binding.disableCameraBtn.setOnClickListener {
            viewModel.changeLocalVideoState()
        }
        binding.switchCameraBtn.setOnClickListener {
            analyticsLog(AnalyticsEvent.AnalyticsEventCallSwitchCameraPressed())
            viewModel.changeCameraFacing()
        }
        binding.endCallBtn.setOnClickListener {
            analyticsLog(AnalyticsEvent.AnalyticsEventCallHangupPressed())
            viewModel.hangupCall()
        }
        initRemoteVideoView()
        // Back never leaves the call screen; it shrinks the call into picture-in-picture instead.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                enterPip()
            }
        })
    }

    override fun subscribeViewModel() = with(viewModel) {
        isMicMuted.observe(this@CallActivity) {
            binding.muteMicBtn.setImageResource(
                if (it) {
                    R.drawable.btn_mic_disabled
                } else {
                    R.drawable.btn_mic_enabled
                }
            )
        }

        videoEnabledLiveData.observe(this@CallActivity) {
            // Local video state also shows or hides the local view and enables the switch-camera
            // button, so the view and both icons stay in step.
            setLocalVideoSourceVisibility(it)
            binding.disableCameraBtn.setImageResource(
                if (it) {
                    R.drawable.btn_video_enabled
                } else {
                    R.drawable.btn_video_disabled
                }
            )
        }
        localVideoStreamAddedLiveData.observe(this@CallActivity) {
            it?.addVideoRenderer(binding.localVideoView, RenderScaleType.SCALE_FIT)
            setLocalVideoSourceVisibility(true)
        }
        localVideoStreamRemovedLiveData.observe(this@CallActivity) { stream ->
            stream?.removeVideoRenderer(binding.localVideoView)
            setLocalVideoSourceVisibility(false)
        }
        remoteVideoStreamAddedLiveData.observe(this@CallActivity) {
            // When the doctor's stream arrives, the remote view replaces the doctor photo and the
            // background turns dark; removal below reverses both.
            it?.addVideoRenderer(binding.remoteVideoView, RenderScaleType.SCALE_FIT)
            setRemoteVideoSourceVisibility(true)
        }
        remoteVideoStreamRemovedLiveData.observe(this@CallActivity) {
            it?.removeVideoRenderer(binding.remoteVideoView)
            setRemoteVideoSourceVisibility(false)
        }
        errorHandler.observe(this@CallActivity) { exception ->
            showErrorSnack(getString(R.string.call_error_message_template, exception.message))
        }
        elapsedCallTimeLiveData.observe(this@CallActivity) { elapsedCallTime ->
            binding.durationBubbleTv.text = elapsedCallTime
        }

        onCallFailed.observe(this@CallActivity) {
            this@CallActivity.onCallFailed(it)
        }
        onCallFinished.observe(this@CallActivity) {
            this@CallActivity.onCallFinished()
        }

        // Starts the call only after every observer above is registered. A missing incoming flag
        // reads as false.
        onCreateWithCall(
            isLocalVideoEnabled = isVideoEnabledExtra,
            isIncomingCall = intent.getBooleanExtra(KEY_IS_INCOMING_CALL, false)
        )
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Returning from the small window is logged as a tap on it, as the pip event for video
        // calls and the banner event for audio calls.
        if (!isInPictureInPictureMode) {
            if (isVideoEnabledExtra) {
                analyticsLog(AnalyticsEvent.AnalyticsEventCallPipPressed())
            } else {
                analyticsLog(AnalyticsEvent.AnalyticsEventCallBannerPressed())
            }
        }
        binding.pipHiddenGroup.isVisible = !isInPictureInPictureMode
        // Undoes the GONE set by enterPip. It runs on entry and on exit alike, so the remote view
        // is laid out again even when no remote stream is attached.
        binding.remoteVideoView.visibility = View.VISIBLE
        viewModel.updatePictureInPictureMode(isInPictureInPictureMode)
    }

    /* Other */

    private val isVideoEnabledExtra: Boolean by lazy {
        // Cast to a non-null Boolean; newIntent always puts it, defaulting to true.
        intent?.extras?.get(KEY_IS_VIDEO_ENABLED) as Boolean
    }

    companion object {

        private const val KEY_CONFERENCE_CALL_SETTINGS = "KEY_CONFERENCE_CALL_SETTINGS"
        private const val KEY_IS_INCOMING_CALL = "KEY_IS_INCOMING_CALL"
        private const val KEY_CONSULTATION_EVENT_DATA = "KEY_CONSULTATION_EVENT_DATA"
        private const val KEY_IS_VIDEO_ENABLED = "KEY_IS_VIDEO_ENABLED"

        /**
         * isIncomingCall has no default, so every caller must give it, usually by name because it
         * follows defaulted parameters.
         */
        fun newIntent(
            context: Context,
            conferenceCallSettings: ConferenceCallSettings,
            consultationEventData: ConsultationEventData? = null,
            isVideoEnabled: Boolean = true,
            isIncomingCall: Boolean
        ) = Intent(context, CallActivity::class.java).also {
            it.putExtra(KEY_CONFERENCE_CALL_SETTINGS, conferenceCallSettings)
            it.putExtra(KEY_CONSULTATION_EVENT_DATA, consultationEventData)
            it.putExtra(KEY_IS_VIDEO_ENABLED, isVideoEnabled)
            it.putExtra(KEY_IS_INCOMING_CALL, isIncomingCall)
        }
    }

    private fun initRemoteVideoView() {
        binding.remoteVideoView.apply {
            // The remote picture is mirrored, and its surface is kept out of the media-overlay
            // layer.
            setMirror(true)
            setZOrderMediaOverlay(false)
        }
    }

    /**
     * Only the snackbar's OK action closes the screen; until then the failed call screen stays up.
     */
    private fun onCallFailed(reason: String) {
        showErrorSnackWithAction(
            message = reason,
            action = { finishAndRemoveTask() },
            actionButtonTitle = getString(android.R.string.ok)
        )
    }

    private fun onCallFinished() {
        analyticsLog(AnalyticsEvent.AnalyticsEventCallFinished())
        // Marks picture-in-picture off before leaving, so the chat no longer shows the call as in it.
        viewModel.updatePictureInPictureMode(isActive = false)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setRemoteVideoSourceVisibility(false)
        setLocalVideoSourceVisibility(false)
        // Navigation is queued before the task is removed, so the user lands in the chat or,
        // without consultation data, the router exits.
        goToChat()
        finishAndRemoveTask()
    }

    private fun goToChat() {
        // With consultation data, the chat for it opens; without it, the router exits the current
        // screen.
        consultationEventData?.let { router.navigateTo(MedcardScreens.ChatActiveScreen(it)) } ?: router.exit()
    }

    @Suppress("SameParameterValue")
    private fun setRemoteVideoSourceVisibility(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the view's layout space. The doctor photo and a blue
        // background stand in while no remote video plays.
        binding.remoteVideoView.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        binding.doctorImageIv.isVisible = !isVisible
        binding.rootLayout.setBackgroundColorRes(
            if (isVisible) {
                R.color.deprecated_app_gray_dark
            } else {
                R.color.deprecated_app_base_blue
            }
        )
    }

    @Suppress("SameParameterValue")
    private fun setLocalVideoSourceVisibility(isLocalVideoEnabled: Boolean) {
        binding.localVideoView.visibility = if (isLocalVideoEnabled) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        // Switching cameras needs active local video, so the button is disabled and shows its
        // unavailable icon whenever local video is off.
        binding.switchCameraBtn.isEnabled = isLocalVideoEnabled
        binding.switchCameraBtn.setImageResource(
            if (isLocalVideoEnabled) {
                R.drawable.btn_switch_camera_available
            } else {
                R.drawable.btn_switch_camera_not_available
            }
        )
    }

    private fun enterPip(): Boolean = with(binding) {
        // The remote view is dropped from layout before shrinking; onPictureInPictureModeChanged
        // makes it visible again.
        remoteVideoView.visibility = View.GONE
        viewModel.updatePictureInPictureMode(isActive = true)
        // 9:13 gives a portrait window, taller than wide.
        val aspectRatio = Rational(9, 13)
        // From Android 12, auto-enter is also set, so the system may enter picture-in-picture by
        // itself when the user leaves.
        val params = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PictureInPictureParams.Builder()
                .setAspectRatio(aspectRatio)
                .setAutoEnterEnabled(true)
                .build()
        } else {
            PictureInPictureParams.Builder()
                .setAspectRatio(aspectRatio)
                .build()
        }
        enterPictureInPictureMode(params)
        // Always returns true, whether or not the system entered the mode.
        true
    }

}
