/*
 * Records a local video stream being removed from a call as a breadcrumb, with both references
 * nullable and the timestamp defaulting to construction time.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.ILocalVideoStream
import java.util.Date

data class VoxLocalVideoStreamRemovedBreadcrumbSource(
    val call: ICall?,
    val videoStream: ILocalVideoStream?,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
): VoxBreadcrumbSource(timestamp, additionalData) {
    /**
     * Constant label, not derived from the fields.
     */
    override fun title(): String {
        return "VOX_LOCAL_VIDEO_STREAM_REMOVED"
    }
}
