/*
 * Captures a remote video stream being added to a call as a breadcrumb; the endpoint, stream and
 * call may each be null.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.IEndpoint
import com.melbevex.sdk.call.IRemoteVideoStream
import java.util.Date

/**
 * Data-class equality includes timestamp, so two otherwise equal events created at different
 * moments are not equal.
 */
data class VoxRemoteVideoStreamAddedBreadcrumbSource(
    val endpoint: IEndpoint?,
    val videoStream: IRemoteVideoStream?,
    val managedCall: ICall?,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
) : VoxBreadcrumbSource(timestamp, additionalData) {
    override fun title(): String = "VOX_REMOTE_VIDEO_STREAM_ADDED"
}
