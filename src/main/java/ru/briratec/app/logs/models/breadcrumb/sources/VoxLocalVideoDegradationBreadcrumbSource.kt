/*
 * Records local video degradation on a call as a breadcrumb source, with its issue level and
 * target versus actual frame sizes.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.QualityIssueLevel
import java.util.Date

data class VoxLocalVideoDegradationBreadcrumbSource(
    val call: ICall,
    val level: QualityIssueLevel,
    val targetWidth: Int,
    val targetHeight: Int,
    val actualWidth: Int,
    val actualHeight: Int,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
) : VoxBreadcrumbSource(timestamp, additionalData) {

    override fun title(): String = "VOX_ON_LOCAL_VIDEO_DEGRADATION"
}
