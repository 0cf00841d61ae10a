/*
 * Handles the call SDK's quality-issue callbacks by writing a breadcrumb record for each one to
 * the app logs. Each of the eight overrides builds the matching breadcrumb source object from
 * every argument it receives. It passes that object to VoxLogsManager.addAppBreadcrumb and then
 * calls the interface's default implementation with the same arguments. The class holds no state
 * of its own, so one instance can be attached to any call. The issue level is recorded with every
 * breadcrumb.
 */
package ru.briratec.superapp.ui.videocall.melbevex.call

import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.IEndpoint
import com.melbevex.sdk.call.IQualityIssueListener
import com.melbevex.sdk.call.IRemoteAudioStream
import com.melbevex.sdk.call.IRemoteVideoStream
import com.melbevex.sdk.call.QualityIssueLevel

import ru.briratec.app.logs.models.breadcrumb.sources.VoxCodecMismatchBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxHighMediaLatencyBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxIceDisconnectedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxLocalVideoDegradationBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxNoAudioReceiveBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxNoAudioSignalBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxNoVideoReceiveBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxPacketLossBreadcrumbSource
import ru.briratec.superapp.ui.videocall.melbevex.logs.VoxLogsManager

/**
 * The log manager is supplied by the constructor and is the only collaborator.
 */
class QualityIssueListener(private val voxLogsManager: VoxLogsManager) : IQualityIssueListener {
    /**
     * The breadcrumb is written before the default handler runs, so it is logged even if that
     * handler throws. packetLoss is stored unchanged.
     */
    override fun onPacketLoss(call: ICall, level: QualityIssueLevel, packetLoss: Double) {
        voxLogsManager.addAppBreadcrumb(VoxPacketLossBreadcrumbSource(call, level, packetLoss))
        super.onPacketLoss(call, level, packetLoss)
    }

    /**
     * sendCodec may be null and is passed through as is.
     */
    override fun onCodecMismatch(call: ICall, level: QualityIssueLevel, sendCodec: String?) {
        voxLogsManager.addAppBreadcrumb(VoxCodecMismatchBreadcrumbSource(call, level, sendCodec))
        super.onCodecMismatch(call, level, sendCodec)
    }

    override fun onLocalVideoDegradation(
        call: ICall,
        level: QualityIssueLevel,
        targetWidth: Int,
        targetHeight: Int,
        actualWidth: Int,
        actualHeight: Int
    ) {
        // Both the target and actual resolution go into the record, so the size of the drop can be
        // seen from the logs.
        voxLogsManager.addAppBreadcrumb(
            VoxLocalVideoDegradationBreadcrumbSource(
                call,
                level,
                targetWidth,
                targetHeight,
                actualWidth,
                actualHeight
            )
        )
        // Delegates with the same six arguments.
        super.onLocalVideoDegradation(
            call,
            level,
            targetWidth,
            targetHeight,
            actualWidth,
            actualHeight
        )
    }

    /**
     * Carries only the call and level; no measured value comes with this issue.
     */
    override fun onIceDisconnected(call: ICall, level: QualityIssueLevel) {
        voxLogsManager.addAppBreadcrumb(VoxIceDisconnectedBreadcrumbSource(call, level))
        super.onIceDisconnected(call, level)
    }

    /**
     * latency is logged exactly as the SDK reports it.
     */
    override fun onHighMediaLatency(call: ICall, level: QualityIssueLevel, latency: Double) {
        voxLogsManager.addAppBreadcrumb(VoxHighMediaLatencyBreadcrumbSource(call, level, latency))
        super.onHighMediaLatency(call, level, latency)
    }

    /**
     * Like the ICE case, only the call and level are recorded.
     */
    override fun onNoAudioSignal(call: ICall, level: QualityIssueLevel) {
        voxLogsManager.addAppBreadcrumb(VoxNoAudioSignalBreadcrumbSource(call, level))
        super.onNoAudioSignal(call, level)
    }

    override fun onNoAudioReceive(
        call: ICall,
        level: QualityIssueLevel,
        audioStream: IRemoteAudioStream,
        endpoint: IEndpoint
    ) {
        // The remote audio stream and its endpoint are included, so the record shows which
        // participant's audio stopped arriving.
        voxLogsManager.addAppBreadcrumb(
            VoxNoAudioReceiveBreadcrumbSource(
                call,
                level,
                audioStream,
                endpoint
            )
        )
        // Forwards the same stream and endpoint to the default handler.
        super.onNoAudioReceive(call, level, audioStream, endpoint)
    }

    override fun onNoVideoReceive(
        call: ICall,
        level: QualityIssueLevel,
        videoStream: IRemoteVideoStream,
        endpoint: IEndpoint
    ) {
        // Mirrors the audio case for video, recording the silent remote stream and its endpoint.
        voxLogsManager.addAppBreadcrumb(
            VoxNoVideoReceiveBreadcrumbSource(
                call,
                level,
                videoStream,
                endpoint
            )
        )
        // Runs after the breadcrumb, the same order as every other override.
        super.onNoVideoReceive(call, level, videoStream, endpoint)
    }
}
