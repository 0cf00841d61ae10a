/*
 * Breadcrumb source for a call codec mismatch, holding a required call, the quality issue level
 * and a nullable send codec.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.QualityIssueLevel

import java.util.Date

data class VoxCodecMismatchBreadcrumbSource(
    val call: ICall,
    val level: QualityIssueLevel,
    val sendCodec: String?,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
) : VoxBreadcrumbSource(timestamp = timestamp, additionalData = additionalData) {
    /**
     * The title is constant; the mismatch details stay in the fields.
     */
    override fun title() = "VOX_ON_CODEC_MISMATCH"
}
