/*
 * Captures a no-audio-received quality issue as a breadcrumb, keeping the call, issue level,
 * remote audio stream and endpoint, all non-null, with the timestamp defaulting to construction
 * time.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.IEndpoint
import com.melbevex.sdk.call.IRemoteAudioStream
import com.melbevex.sdk.call.QualityIssueLevel
import java.util.Date

data class VoxNoAudioReceiveBreadcrumbSource(
    val call: ICall,
    val level: QualityIssueLevel,
    val audioStream: IRemoteAudioStream,
    val endpoint: IEndpoint,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
): VoxBreadcrumbSource(timestamp, additionalData) {
    override fun title(): String {
        return "VOX_ON_NO_AUDIO_RECEIVE"
    }
}
