/*
 * Records an incoming call, whether it has video, and its headers as a breadcrumb source.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import java.util.Date

data class VoxIncomingCallBreadcrumbSource(
    val call: ICall,
    val hasVideo: Boolean,
    val headers: Map<String, String>?,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
) : VoxBreadcrumbSource(timestamp, additionalData) {

    override fun title(): String = "VOX_INCOMING_CALL"
}
