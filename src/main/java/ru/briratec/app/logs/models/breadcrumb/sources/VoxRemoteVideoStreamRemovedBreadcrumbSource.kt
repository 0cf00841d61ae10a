/*
 * Captures a remote video stream being removed from a call as a breadcrumb; it mirrors the
 * added-stream event but has its own title.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.IEndpoint
import com.melbevex.sdk.call.IRemoteVideoStream
import java.util.Date

/**
 * Timestamp and additionalData are forwarded unchanged to the VoxBreadcrumbSource constructor.
 */
data class VoxRemoteVideoStreamRemovedBreadcrumbSource(
    val endpoint: IEndpoint?,
    val videoStream: IRemoteVideoStream?,
    val managedCall: ICall?,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
) : VoxBreadcrumbSource(timestamp, additionalData) {
    override fun title(): String = "VOX_REMOTE_VIDEO_STREAM_REMOVED"
}
