/*
 * Records one call's high media latency, with its issue level and latency value, as a breadcrumb
 * source.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.QualityIssueLevel
import java.util.Date

data class VoxHighMediaLatencyBreadcrumbSource(
    val call: ICall,
    val level: QualityIssueLevel,
    val latency: Double,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
) : VoxBreadcrumbSource(timestamp, additionalData) {

    override fun title(): String = "VOX_ON_HIGH_MEDIA_LATENCY"
}
