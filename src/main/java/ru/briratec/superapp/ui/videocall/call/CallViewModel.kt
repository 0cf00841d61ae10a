/*
 * Runs one video call screen by wrapping the call manager in LiveData for the UI. The init block
 * registers connection, local-video and remote-video listeners on the call manager, starts
 * collecting the call duration as formatted text, and seeds the mic and video states. The screen
 * then calls onCreateWithCall once to either answer or start the call. The toggle methods act on
 * the call manager and mirror the result into LiveData; a CallManagerException leads to an error
 * event or a finished event. onCleared resets the call manager, and cancelling viewModelScope ends
 * the duration collection.
 */
package ru.briratec.superapp.ui.videocall.call

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melbevex.sdk.call.ILocalVideoStream
import com.melbevex.sdk.call.IRemoteVideoStream
import com.melbevex.sdk.hardware.AudioDevice
import com.melbevex.sdk.hardware.ICameraManager
import com.melbevex.sdk.hardware.VideoQuality

import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.logs.LogsManager
import ru.briratec.app.logs.models.logs.sources.CommonErrorLogSource
import ru.briratec.superapp.domain.call.PipManager
import ru.briratec.superapp.domain.call.model.ConferenceCallSettings
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.utils.MsDuration
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch
import ru.briratec.superapp.ui.videocall.melbevex.base.CallManagerException
import ru.briratec.superapp.ui.videocall.melbevex.call.IVoxCallManager

import timber.log.Timber

class CallViewModel(
    private val conferenceCallSettings: ConferenceCallSettings,
    private val callManager: IVoxCallManager,
    private val cameraManager: ICameraManager,
    private val pipManager: PipManager,
    private val logsManager: LogsManager,
) : AppViewModel() {

    /**
     * These are the private mutable holders, each exposed below through a read-only getter.
     * Listener callbacks write them with postValue, which can be called off the main thread.
     */
    private val onCallFinishedLiveData = MutableLiveData<Unit>()
    private val isMicMutedLiveData = MutableLiveData<Boolean>()
    private val _videoEnabledLiveData = MutableLiveData<Boolean>()
    private val _localVideoStreamAddedLiveData = MutableLiveData<ILocalVideoStream>()
    private val _localVideoStreamRemovedLiveData = MutableLiveData<ILocalVideoStream>()
    private val _remoteVideoStreamAddedLiveData = MutableLiveData<IRemoteVideoStream>()
    private val _remoteVideoStreamRemovedLiveData = MutableLiveData<IRemoteVideoStream>()
    private val onCallFailedLiveData = MutableLiveData<String>()
    private val errorHandlerLiveData = MutableLiveData<CallManagerException>()
    private val _elapsedCallTimeLiveData = MutableLiveData<String>()

    init {
        // On connect, audio is routed to the speaker. Every disconnect emits the finished event,
        // and a failed disconnect also emits its reason through onCallFailed, so a failure reaches
        // observers of both.
        callManager.setOnConnectionChangeListener(object : IVoxCallManager.OnCallConnectionChangeListener {
            override fun onCallConnected() {
                callManager.selectAudioDevice(AudioDevice.SPEAKER)
            }

            override fun onCallDisconnected(isFailed: Boolean, reason: String) {
                onCallFinishedLiveData.postValue(Unit)
                if (isFailed) {
                    onCallFailedLiveData.postValue(reason)
                }
            }
        })
        callManager.setOnLocalVideoStreamChangeListener(object : IVoxCallManager.OnLocalVideoStreamChangeListener {
            // Adding or removing the local stream also flips the video flag. This keeps the flag
            // in line with the SDK when video changes from the SDK side.
            override fun onLocalVideoStreamAdded(videoStream: ILocalVideoStream?) {
                _videoEnabledLiveData.postValue(true)
                _localVideoStreamAddedLiveData.postValue(videoStream)
            }

            override fun onLocalVideoStreamRemoved(videoStream: ILocalVideoStream?) {
                _videoEnabledLiveData.postValue(false)
                _localVideoStreamRemovedLiveData.postValue(videoStream)
            }
        })
        callManager.setOnRemoteVideoStreamChangeListener(object : IVoxCallManager.OnRemoteVideoStreamChangeListener {
            override fun onRemoteVideoStreamAdded(videoStream: IRemoteVideoStream?) {
                _remoteVideoStreamAddedLiveData.postValue(videoStream)
            }

            override fun onRemoteVideoStreamRemoved(videoStream: IRemoteVideoStream?) {
                _remoteVideoStreamRemovedLiveData.postValue(videoStream)
            }
        })
        // Collection runs until viewModelScope is cancelled when the ViewModel is cleared. Errors
        // are only printed, so the elapsed time text just stops updating.
        viewModelScope.launch(
            handler = { it.printStackTrace() },
            block = {
                callManager.observeCallDurationMs()
                    .collect { duration ->
                        val elapsedCallTime =
                            MsDuration(duration).format(MsDuration.DurationFormat.ElapsedDuration)
                        _elapsedCallTimeLiveData.postValue(elapsedCallTime)
                    }
            }
        )
        // The manager reports whether audio is enabled, so muted is its negation: true gives
        // false, false gives true, and null falls back to DISABLED_BY_DEFAULT (not muted). These
        // writes use setValue, so the ViewModel must be built on the main thread.
        isMicMutedLiveData.value = callManager.isAudioEnabled()?.not() ?: DISABLED_BY_DEFAULT
        _videoEnabledLiveData.value = callManager.isVideoEnabled() ?: DISABLED_BY_DEFAULT
    }

    /**
     * These are read-only views of the holders above, so only this class can emit.
     */
    val onCallFinished: LiveData<Unit>
        get() = onCallFinishedLiveData.asLiveData()
    val isMicMuted: LiveData<Boolean>
        get() = isMicMutedLiveData.asLiveData()
    val videoEnabledLiveData: LiveData<Boolean>
        get() = _videoEnabledLiveData.asLiveData()
    val localVideoStreamAddedLiveData: LiveData<ILocalVideoStream>
        get() = _localVideoStreamAddedLiveData.asLiveData()
    val localVideoStreamRemovedLiveData: LiveData<ILocalVideoStream>
        get() = _localVideoStreamRemovedLiveData.asLiveData()
    val remoteVideoStreamAddedLiveData: LiveData<IRemoteVideoStream>
        get() = _remoteVideoStreamAddedLiveData.asLiveData()
    val remoteVideoStreamRemovedLiveData: LiveData<IRemoteVideoStream>
        get() = _remoteVideoStreamRemovedLiveData.asLiveData()
    val onCallFailed: LiveData<String>
        get() = onCallFailedLiveData.asLiveData()
    val errorHandler: LiveData<CallManagerException>
        get() = errorHandlerLiveData.asLiveData()
    val elapsedCallTimeLiveData: LiveData<String>
        get() = _elapsedCallTimeLiveData.asLiveData()

    /**
     * The video flag is set synchronously first, so the UI shows the requested state before the
     * local-stream listener reports the SDK's result.
     */
    fun onCreateWithCall(isIncomingCall: Boolean, isLocalVideoEnabled: Boolean) {
        _videoEnabledLiveData.value = isLocalVideoEnabled
        if (isIncomingCall) {
            answerCall(isLocalVideoEnabled)
        } else {
            startConferenceCall(isLocalVideoEnabled)
        }
    }

    /**
     * A failed answer ends the screen through onCallFinished and is sent to the app log with the
     * requested video flag.
     */
    private fun answerCall(isLocalVideoEnabled: Boolean) {
        try {
            callManager.answerCall(conferenceCallSettings, isLocalVideoEnabled)
        } catch (ex: CallManagerException) {
            onCallFinishedLiveData.postValue(Unit)
            logsManager.sendAppLog(
                CommonErrorLogSource(
                    title = ex.message ?: "Call answer error",
                    subtitle = this::class.java.name,
                    exception = ex,
                    additionalData = mapOf("IsLocalVideoEnabled" to isLocalVideoEnabled),
                )
            )
        }
    }

    /**
     * If the manager already holds a call, that call is continued with the new video choice
     * instead of starting a second one. Only the start path is guarded here, and its failure
     * finishes the screen and goes to Timber rather than the app log.
     */
    private fun startConferenceCall(sendVideo: Boolean) {
        if (callManager.hasActiveCall()) {
            callManager.continueCall(sendVideo)
        } else {
            try {
                callManager.startConferenceCall(conferenceCallSettings, sendVideo)
            } catch (ex: CallManagerException) {
                onCallFinishedLiveData.postValue(Unit)
                Timber.e(ex)
            }
        }
    }

    /**
     * Analytics receives the state before the toggle. For example, if muted is false,
     * muteCall(true) is requested and true is posted. If the manager throws, false is posted back,
     * the exception goes to errorHandler, and the log records the value that was attempted.
     */
    fun changeMicState() {
        analyticsLog(AnalyticsEvent.getCallMuteState(isMicMuted.value == true))
        val isLocalMicMuted = isMicMuted.value ?: DISABLED_BY_DEFAULT
        val newMuteValue = !isLocalMicMuted
        try {
            callManager.muteCall(newMuteValue)
            isMicMutedLiveData.postValue(newMuteValue)
        } catch (ex: CallManagerException) {
            isMicMutedLiveData.postValue(isLocalMicMuted)
            errorHandlerLiveData.postValue(ex)
            logsManager.sendAppLog(
                CommonErrorLogSource(
                    title = ex.message ?: "Call change microphone state error",
                    subtitle = this::class.java.name,
                    exception = ex,
                    additionalData = mapOf("isLocalMicDisabled" to newMuteValue)
                )
            )
        }
    }

    /**
     * A null video state counts as off, so the first toggle turns video on. The flag is posted
     * before enableVideo is called, and the local-stream listener later posts again when the
     * stream is added or removed.
     */
    fun changeLocalVideoState() {
        val isVideoEnabled = !(videoEnabledLiveData.value ?: false)
        // Analytics gets the state before the toggle, as for the microphone.
        analyticsLog(AnalyticsEvent.getVideoState(!isVideoEnabled))
        _videoEnabledLiveData.postValue(isVideoEnabled)
        callManager.enableVideo(isVideoEnabled)
    }

    /**
     * The switch alternates between camera indices 0 and 1: index 1 selects 0, and any other
     * index, including 0, selects 1. Quality is set to medium on every switch.
     */
    fun changeCameraFacing() {
        val newCameraIndex =
            if (cameraManager.getSelectedCameraIndex() == 1) 0
            else 1
        cameraManager.setCamera(newCameraIndex, VideoQuality.VIDEO_QUALITY_MEDIUM)
    }

    /**
     * The finished event is posted in finally, so the screen closes whether or not hangup throws;
     * only a failure is logged.
     */
    fun hangupCall() {
        try {
            callManager.hangup()
        } catch (ex: CallManagerException) {
            logsManager.sendAppLog(
                CommonErrorLogSource(
                    title = ex.message ?: "Call hangup error",
                    subtitle = this::class.java.name,
                    exception = ex,
                )
            )
        } finally {
            onCallFinishedLiveData.postValue(Unit)
        }
    }

    /**
     * The call manager is reset before the base cleanup runs.
     */
    override fun onCleared() {
        callManager.reset()
        super.onCleared()
    }

    /**
     * With pending true, isActive goes to updateStatusPending instead of setPipActive; pending
     * defaults to false.
     */
    fun updatePictureInPictureMode(isActive: Boolean, pending: Boolean = false) {
        if (pending) {
            pipManager.updateStatusPending(isActive)
        } else {
            pipManager.setPipActive(isActive)
        }
    }

    /**
     * This is the fallback for null mic and video states: for the mic it means not muted, and for
     * video it means off.
     */
    companion object {
        private const val DISABLED_BY_DEFAULT = false
    }
}
