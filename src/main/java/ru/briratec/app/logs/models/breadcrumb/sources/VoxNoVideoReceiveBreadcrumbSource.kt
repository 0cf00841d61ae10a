/*
 * Captures a no-video-receive quality issue for a call as a breadcrumb, along with its level,
 * remote video stream and endpoint.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.IEndpoint
import com.melbevex.sdk.call.IRemoteVideoStream
import com.melbevex.sdk.call.QualityIssueLevel
import java.util.Date

data class VoxNoVideoReceiveBreadcrumbSource(
    val call: ICall,
    val level: QualityIssueLevel,
    val videoStream: IRemoteVideoStream,
    val endpoint: IEndpoint,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
) : VoxBreadcrumbSource(timestamp, additionalData) {
    /**
     * Fixed label, independent of level or stream.
     */
    override fun title(): String = "VOX_ON_NO_VIDEO_RECEIVE"
}
