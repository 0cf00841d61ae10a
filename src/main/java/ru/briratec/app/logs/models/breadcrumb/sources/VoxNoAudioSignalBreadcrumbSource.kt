/*
 * Captures a no-audio-signal quality issue for a call with its level; unlike the receive variant,
 * it keeps no stream or endpoint.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.QualityIssueLevel
import java.util.Date

data class VoxNoAudioSignalBreadcrumbSource(
    val call: ICall,
    val level: QualityIssueLevel,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
): VoxBreadcrumbSource(timestamp, additionalData) {
    override fun title(): String {
        return "VOX_ON_NO_AUDIO_SIGNAL"
    }
}
