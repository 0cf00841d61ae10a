package ru.briratec.superapp.ui.videocall.melbevex.call

import android.content.Context

import com.melbevex.sdk.Melbevex
import com.melbevex.sdk.call.CallException
import com.melbevex.sdk.call.CallSettings
import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.ICallCompletionHandler
import com.melbevex.sdk.call.IEndpoint
import com.melbevex.sdk.call.ILocalVideoStream
import com.melbevex.sdk.call.IQualityIssueListener
import com.melbevex.sdk.call.IRemoteVideoStream
import com.melbevex.sdk.call.RejectMode
import com.melbevex.sdk.call.VideoFlags
import com.melbevex.sdk.client.IClient
import com.melbevex.sdk.hardware.AudioDevice
import com.melbevex.sdk.hardware.IAudioDeviceManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import ru.briratec.app.logs.models.breadcrumb.sources.VoxAnswerCallBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxCallConnectedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxCallDisconnectedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxCallFinishedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxCancelIncomingCallNotificationBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxContinueCallBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxCreateConferenceCallBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxDeclineCallBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxEnableVideoBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxEndpointAddedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxEndpointRemovedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxHangupBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxIncomingCallBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxLocalVideoStreamAddedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxLocalVideoStreamRemovedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxMuteCallBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxRemoteVideoStreamAddedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxRemoteVideoStreamRemovedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxSelectAudioDeviceBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxStartConferenceCallBreadcrumbSource
import ru.briratec.app.logs.models.logs.sources.VoxCallFailedLogSource
import ru.briratec.app.logs.models.logs.sources.VoxCallLogSource
import ru.briratec.app.logs.models.logs.sources.VoxHangUpErrorLogSource
import ru.briratec.app.logs.models.logs.sources.VoxIncomingCallErrorLogSource
import ru.briratec.superapp.domain.call.model.ConferenceCallSettings
import ru.briratec.superapp.ui.videocall.melbevex.base.CallManagerException
import ru.briratec.superapp.ui.videocall.melbevex.base.callCreationError
import ru.briratec.superapp.ui.videocall.melbevex.base.noActiveCallError
import ru.briratec.superapp.ui.videocall.melbevex.call.model.VoxCallState
import ru.briratec.superapp.ui.videocall.melbevex.logs.VoxLogsManager
import ru.briratec.superapp.ui.videocall.melbevex.utils.LoudCallManager

import timber.log.Timber

/**
 * Holds at most one ICall in managedCall. It receives every incoming call from voxClient and
 * listens to that call and its endpoints.
 */
class VoxCallManager(private val context: Context,
                     private val voxClient: IClient,
                     private val loudCallManager: LoudCallManager,
                     private val voxLogsManager: VoxLogsManager,
                     private val qualityIssueListener: IQualityIssueListener
) : IVoxCallManager {

    private val audioDeviceManager: IAudioDeviceManager = Melbevex.getAudioDeviceManager()
    /**
     * Null means no mute choice is recorded for the current call. It is set by muteCall and
     * cleared when the call finishes.
     */
    private var _isAudioEnabled: Boolean? = null
    private var managedCall: ICall? = null
    private var _onConnectionChangeListener: IVoxCallManager.OnCallConnectionChangeListener? = null
    private var _onLocalVideoStreamChangeListener: IVoxCallManager.OnLocalVideoStreamChangeListener? = null
    private var _onRemoteVideoStreamChangeListener: IVoxCallManager.OnRemoteVideoStreamChangeListener? = null
    private var latestCallDisplayName : String? = null
    private var latestCallUsername : String? = null

    private val _callStateFlow = MutableStateFlow(VoxCallState.INACTIVE)
    private val callStateFlow: StateFlow<VoxCallState> = _callStateFlow.asStateFlow()

    private val _callDurationMsFlow = MutableStateFlow<Long?>(null)

    // The initial null value is skipped, so only real duration ticks are emitted
    private val callDurationMsFlow: Flow<Long> = _callDurationMsFlow.asStateFlow().filterNotNull()
    private var callDurationJob: Job? = null

    /**
     * A failed video toggle is only printed, and success needs no action.
     */
    private val videoToggleCallback = object : ICallCompletionHandler {
        override fun onFailure(e: CallException) {
            e.printStackTrace()
        }
        override fun onComplete() {
        }
    }

    init {
        // From construction on, this manager receives all incoming calls from the client.
        voxClient.setClientIncomingCallListener(this)
    }

    @Synchronized
    override fun onIncomingCall(call: ICall, video: Boolean, headers: MutableMap<String, String>?) {
        voxLogsManager.addAppBreadcrumb(VoxIncomingCallBreadcrumbSource(call, video, headers))
        // Only one call is managed at a time. A second incoming call is rejected, and a failed
        // rejection is logged, not thrown.
        if (managedCall != null) {
            try {
                declineCall(call)
            } catch (e: CallException) {
                voxLogsManager.sendAppLog(VoxIncomingCallErrorLogSource(call, e, video, headers))
            }
            return
        }
        call.addCallListener(this)
        call.qualityIssueListener = qualityIssueListener
        // The listeners are attached before the call becomes managed, so its events reach
        // onCallFinished and clear it again.
        managedCall = call
        // Both names come from the first endpoint and are null if the call has none.
        latestCallUsername = call.endpoints.firstOrNull()?.userName
        latestCallDisplayName = call.endpoints.firstOrNull()?.userDisplayName
        // Dismissing the incoming-call UI declines whatever call is managed at that moment.
        loudCallManager.presentIncomingCallUI(-1, latestCallDisplayName) {
            declineCall()
        }
    }

    @Synchronized
    override fun hasActiveCall() = managedCall != null

    @Synchronized
    @Throws(CallManagerException::class)
    override fun startConferenceCall(conferenceCallSettings: ConferenceCallSettings, sendVideo: Boolean) {
        voxLogsManager.addAppBreadcrumb(VoxStartConferenceCallBreadcrumbSource(conferenceCallSettings, sendVideo, managedCall))
        // If a call is already managed, this does nothing and does not throw.
        if (managedCall == null) {
            val call = createConferenceCall(conferenceCallSettings, sendVideo)
            call.start()
            call.qualityIssueListener = qualityIssueListener
            managedCall = call
        }
    }

    @Synchronized
    override fun continueCall(isVideoEnabled: Boolean) {
        voxLogsManager.addAppBreadcrumb(VoxContinueCallBreadcrumbSource(isVideoEnabled, managedCall))
        managedCall?.let { currentCall ->
            currentCall.endpoints?.firstOrNull()?.videoStreams?.firstOrNull()?.let {
                _onRemoteVideoStreamChangeListener?.onRemoteVideoStreamAdded(it)
            }
            currentCall.localVideoStreams?.firstOrNull()?.let {
                _onLocalVideoStreamChangeListener?.onLocalVideoStreamAdded(it)
            }
            currentCall.addCallListener(this)
            currentCall.qualityIssueListener = qualityIssueListener
            currentCall.endpoints.firstOrNull()?.endpointListener = this
            enableVideo(isVideoEnabled)
        }
    }

    @Synchronized
    @Throws(CallManagerException::class)
    override fun answerCall(conferenceCallSettings: ConferenceCallSettings, sendVideo: Boolean) {
        voxLogsManager.addAppBreadcrumb(VoxAnswerCallBreadcrumbSource(conferenceCallSettings, sendVideo, managedCall))
        val call = managedCall
        if (call != null) {
            val callSettings = CallSettings()
            // Incoming video is always requested. Sending video follows the caller's flag.
            callSettings.videoFlags = VideoFlags(true, sendVideo)
            callSettings.customData = conferenceCallSettings.callCustomData.asJsonString()
            call.answer(callSettings)
        } else {
            startConferenceCall(conferenceCallSettings, sendVideo)
        }
    }

    @Synchronized
    @Throws(CallManagerException::class)
    override fun declineCall() = declineCall(managedCall)

    @Synchronized
    @Throws(CallManagerException::class)
    override fun muteCall(mute: Boolean) {
        voxLogsManager.addAppBreadcrumb(VoxMuteCallBreadcrumbSource(mute, managedCall))
        // The mute choice is recorded even when there is no call. Without a call, only an error is
        // logged.
        _isAudioEnabled = !mute
        managedCall?.sendAudio(!mute) ?: Timber.e(noActiveCallError)
    }

    override fun isAudioEnabled(): Boolean? = _isAudioEnabled

    @Synchronized
    override fun isVideoEnabled() = managedCall?.isVideoEnabled

    @Synchronized
    override fun selectAudioDevice(audioDevice: AudioDevice) {
        voxLogsManager.addAppBreadcrumb(VoxSelectAudioDeviceBreadcrumbSource(audioDevice))
        audioDeviceManager.selectAudioDevice(audioDevice)
    }

    @Synchronized
    override fun enableVideo(isEnable: Boolean) {
        voxLogsManager.addAppBreadcrumb(VoxEnableVideoBreadcrumbSource(isEnable, managedCall))
        managedCall?.sendVideo(isEnable, videoToggleCallback)
    }

    /**
     * Clears all listeners and stops sending video, but the call itself stays managed.
     */
    override fun reset() {
        setOnConnectionChangeListener(null)
        setOnLocalVideoStreamChangeListener(null)
        setOnRemoteVideoStreamChangeListener(null)
        managedCall?.sendVideo(false, videoToggleCallback)
    }

    @Synchronized
    override fun hangup() {
        voxLogsManager.addAppBreadcrumb(VoxHangupBreadcrumbSource(managedCall))
        // Without a call this is a no-op. State is cleared later by onCallDisconnected or
        // onCallFailed, not here.
        val call = managedCall ?: return
        try {
            call.hangup(null)
        } catch (e: CallException) {
            voxLogsManager.sendAppLog(VoxHangUpErrorLogSource(call, e))
        }
    }

    @Synchronized
    override fun cancelIncomingCallNotification() {
        voxLogsManager.addAppBreadcrumb(VoxCancelIncomingCallNotificationBreadcrumbSource())
        loudCallManager.cancelIncomingCallNotification()
    }

    @Synchronized
    override fun getCallDuration(): Long {
        // Returns 0 when there is no call.
        return managedCall?.callDuration ?: 0
    }

    override fun observeCallState(): Flow<VoxCallState> = callStateFlow

    override fun observeCallDurationMs(): Flow<Long> = callDurationMsFlow

    /**
     * Prefers the display name, then the username, then an empty string.
     */
    override fun getCallDisplayedName(): String {
        return latestCallDisplayName ?: latestCallUsername ?: ""
    }

    override fun setOnConnectionChangeListener(listener: IVoxCallManager.OnCallConnectionChangeListener?) {
        _onConnectionChangeListener = listener
    }

    override fun setOnLocalVideoStreamChangeListener(listener: IVoxCallManager.OnLocalVideoStreamChangeListener?) {
        _onLocalVideoStreamChangeListener = listener
    }

    override fun setOnRemoteVideoStreamChangeListener(listener: IVoxCallManager.OnRemoteVideoStreamChangeListener?) {
        _onRemoteVideoStreamChangeListener = listener
    }

    override fun onCallConnected(call: ICall?, headers: Map<String, String>?) {
        voxLogsManager.addAppBreadcrumb(VoxCallConnectedBreadcrumbSource(call, headers))
        startForegroundCallService()
        loudCallManager.cancelIncomingCallNotification()
        _onConnectionChangeListener?.onCallConnected()
        // Overwrites the name from the incoming call with the connected call's first endpoint. If
        // that is null, getCallDisplayedName falls back to the username.
        latestCallDisplayName = call?.endpoints?.firstOrNull()?.userDisplayName
        _callStateFlow.value = VoxCallState.ACTIVE
        // Duration ticks start only once the call is connected.
        startSendingCallDuration()
    }

    override fun onCallDisconnected(call: ICall, headers: Map<String, String>?, answeredElsewhere: Boolean) {
        voxLogsManager.addAppBreadcrumb(VoxCallDisconnectedBreadcrumbSource(call, headers, answeredElsewhere))
        // Both disconnect and failure go through onCallFinished, so cleanup is the same either
        // way; only a failure is reported as failed, with its description.
        onCallFinished(call, isFailed = false, reason = "")
        voxLogsManager.sendAppLog(VoxCallLogSource(call))
    }

    override fun onCallFailed(call: ICall, code: Int, description: String, headers: Map<String, String>?) {
        onCallFinished(call, isFailed = true, reason = description)
        voxLogsManager.sendAppLog(VoxCallFailedLogSource(call, code, description, headers))
    }

    override fun onEndpointAdded(call: ICall, endpoint: IEndpoint) {
        voxLogsManager.addAppBreadcrumb(VoxEndpointAddedBreadcrumbSource(call, endpoint))
        endpoint.endpointListener = this
    }

    override fun onEndpointRemoved(endpoint: IEndpoint?) {
        voxLogsManager.addAppBreadcrumb(VoxEndpointRemovedBreadcrumbSource(endpoint, managedCall))
        endpoint?.endpointListener = null
        // Removing any endpoint whose id differs from the call id hangs up the whole call. A null
        // endpoint also compares as different while a call is managed.
        if (endpoint?.endpointId != managedCall?.callId) {
            hangup()
        }
    }

    override fun onLocalVideoStreamAdded(call: ICall?, videoStream: ILocalVideoStream?) {
        voxLogsManager.addAppBreadcrumb(VoxLocalVideoStreamAddedBreadcrumbSource(call, videoStream))
        _onLocalVideoStreamChangeListener?.onLocalVideoStreamAdded(videoStream)
    }

    override fun onLocalVideoStreamRemoved(call: ICall?, videoStream: ILocalVideoStream?) {
        voxLogsManager.addAppBreadcrumb(VoxLocalVideoStreamRemovedBreadcrumbSource(call, videoStream))
        _onLocalVideoStreamChangeListener?.onLocalVideoStreamRemoved(videoStream)
    }

    override fun onRemoteVideoStreamAdded(endpoint: IEndpoint?, videoStream: IRemoteVideoStream?) {
        voxLogsManager.addAppBreadcrumb(VoxRemoteVideoStreamAddedBreadcrumbSource(endpoint, videoStream, managedCall))
        // Streams from an endpoint whose id equals the call id are not forwarded to the
        // remote-stream listener.
        if (endpoint?.endpointId != managedCall?.callId) {
            _onRemoteVideoStreamChangeListener?.onRemoteVideoStreamAdded(videoStream)
        }
    }

    override fun onRemoteVideoStreamRemoved(endpoint: IEndpoint?, videoStream: IRemoteVideoStream?) {
        voxLogsManager.addAppBreadcrumb(VoxRemoteVideoStreamRemovedBreadcrumbSource(endpoint, videoStream, managedCall))
        // Same filter as for added streams, so adds and removes reach the listener in pairs.
        if (endpoint?.endpointId != managedCall?.callId) {
            _onRemoteVideoStreamChangeListener?.onRemoteVideoStreamRemoved(videoStream)
        }
    }

    private fun onCallFinished(call: ICall?, isFailed: Boolean, reason: String) {
        voxLogsManager.addAppBreadcrumb(VoxCallFinishedBreadcrumbSource(call))
        _isAudioEnabled = null
        stopForegroundService()
        loudCallManager.cancelIncomingCallNotification()
        // managedCall is cleared before listeners and the state flow are notified, so
        // hasActiveCall() already returns false inside those callbacks.
        removeCall()
        call?.endpoints?.firstOrNull()?.endpointListener = null
        _onConnectionChangeListener?.onCallDisconnected(isFailed, reason)
        _callStateFlow.value = VoxCallState.INACTIVE
        // The last duration stays in the StateFlow after this, so a new observer sees the previous
        // call's value until the next call's first tick.
        stopSendingCallDuration()
    }

    @Throws(CallManagerException::class)
    private fun createConferenceCall(
        conferenceCallSettings: ConferenceCallSettings,
        sendVideo: Boolean
    ): ICall {
        voxLogsManager.addAppBreadcrumb(VoxCreateConferenceCallBreadcrumbSource(conferenceCallSettings, sendVideo, managedCall))
        val call = managedCall
        return if (call == null) {
            val conferenceId = conferenceCallSettings.conferenceId
            val callSettings = CallSettings()
            callSettings.videoFlags = VideoFlags(true, sendVideo)
            callSettings.customData = conferenceCallSettings.callCustomData.asJsonString()
            val createdCall = voxClient.callConference(conferenceId, callSettings)
            if (createdCall == null) {
                throw callCreationError
            } else {
                latestCallUsername = conferenceCallSettings.user
                createdCall.addCallListener(this)
                createdCall.qualityIssueListener = qualityIssueListener
                createdCall
            }
        } else {
            // The existing call is not reconfigured with the new settings or video flag.
            call // Returns the already managed call
        }
    }

    @Throws(CallManagerException::class)
    private fun declineCall(call: ICall?) {
        voxLogsManager.addAppBreadcrumb(VoxDeclineCallBreadcrumbSource(call))
        if (call != null) {
            call.reject(RejectMode.DECLINE, null)
        } else {
            Timber.e(noActiveCallError)
        }
    }

    private fun removeCall() {
        managedCall?.removeCallListener(this)
        managedCall = null
    }

    /**
     * Duration ticks run on the main dispatcher.
     */
    private val durationScope = CoroutineScope(Dispatchers.Main)

    private fun startSendingCallDuration() {
        callDurationJob = durationScope.launch {
            // The first tick comes one second after connect, then one per second. Each tick reads
            // getCallDuration(), which is 0 if the call is already gone.
            delay(1000)
            while (true) {
                _callDurationMsFlow.value = getCallDuration()
                delay(1000)
            }
        }
    }

    private fun stopSendingCallDuration() {
        // Only cancels the job. The next connect starts a new one.
        callDurationJob?.cancel()
    }

    private fun startForegroundCallService() {
        // The foreground call service runs from connect until onCallFinished stops it.
        context.startService(CallService.getStartCallServiceIntent(context))
    }

    private fun stopForegroundService() {
        context.stopService(CallService.getStopCallServiceIntent(context))
    }
}
