/*
 * Contract for an object that both receives the call SDK's incoming-call, call and endpoint
 * callbacks and exposes controls to the app. The controls cover answering, declining, starting,
 * muting, switching video, picking the audio device and hanging up. Call state and duration are
 * read as flows. Connection events and local and remote video streams are reported to separate
 * single-slot listeners whose setters accept null.
 */
package ru.briratec.superapp.ui.videocall.melbevex.call

import com.melbevex.sdk.call.ICallListener
import com.melbevex.sdk.call.IEndpointListener
import com.melbevex.sdk.call.ILocalVideoStream
import com.melbevex.sdk.call.IRemoteVideoStream
import com.melbevex.sdk.client.IClientIncomingCallListener
import com.melbevex.sdk.hardware.AudioDevice

import kotlinx.coroutines.flow.Flow

import ru.briratec.superapp.domain.call.model.ConferenceCallSettings
import ru.briratec.superapp.ui.videocall.melbevex.call.model.VoxCallState

/**
 * Extends three SDK listener interfaces, so the implementation can be registered directly with the
 * SDK as each of them.
 */
interface IVoxCallManager :
    IClientIncomingCallListener,
    ICallListener,
    IEndpointListener {

    fun hasActiveCall(): Boolean

    fun getCallDisplayedName(): String

    fun getCallDuration(): Long

    fun answerCall(conferenceCallSettings: ConferenceCallSettings, sendVideo: Boolean)

    fun declineCall()

    fun cancelIncomingCallNotification()

    fun startConferenceCall(conferenceCallSettings: ConferenceCallSettings, sendVideo: Boolean)

    fun continueCall(isVideoEnabled: Boolean)

    fun hangup()

    fun muteCall(mute: Boolean)

    fun selectAudioDevice(audioDevice: AudioDevice)

    fun enableVideo(isEnable: Boolean)

    /**
     * Returns a nullable Boolean, so callers must handle a missing value as well as true or false.
     */
    fun isAudioEnabled(): Boolean?

    fun isVideoEnabled(): Boolean?

    fun reset()

    fun observeCallState(): Flow<VoxCallState>

    /**
     * Duration is reported in milliseconds.
     */
    fun observeCallDurationMs(): Flow<Long>

    fun setOnConnectionChangeListener(listener: OnCallConnectionChangeListener?)

    fun setOnLocalVideoStreamChangeListener(listener: OnLocalVideoStreamChangeListener?)

    fun setOnRemoteVideoStreamChangeListener(listener: OnRemoteVideoStreamChangeListener?)

    interface OnCallConnectionChangeListener {
        fun onCallConnected()

        // isFailed tells a failed disconnect from any other; reason is free text.
        fun onCallDisconnected(isFailed: Boolean, reason: String)
    }

    /**
     * The stream arguments are nullable and may arrive as null.
     */
    interface OnLocalVideoStreamChangeListener {
        fun onLocalVideoStreamAdded(videoStream: ILocalVideoStream?)

        fun onLocalVideoStreamRemoved(videoStream: ILocalVideoStream?)
    }

    /**
     * The remote counterpart of the local listener; its stream arguments are also nullable.
     */
    interface OnRemoteVideoStreamChangeListener {
        fun onRemoteVideoStreamAdded(videoStream: IRemoteVideoStream?)

        fun onRemoteVideoStreamRemoved(videoStream: IRemoteVideoStream?)
    }
}
