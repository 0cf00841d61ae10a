/*
 * Captures a packet-loss quality issue for a call as a breadcrumb, keeping the reported loss value
 * and level.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.QualityIssueLevel
import java.util.Date

/**
 * Timestamp defaults to construction time; an explicit null is allowed.
 */
data class VoxPacketLossBreadcrumbSource(
    val call: ICall,
    val level: QualityIssueLevel,
    val packetLoss: Double,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
) : VoxBreadcrumbSource(timestamp, additionalData) {
    override fun title(): String = "VOX_ON_PACKET_LOSS"
}
