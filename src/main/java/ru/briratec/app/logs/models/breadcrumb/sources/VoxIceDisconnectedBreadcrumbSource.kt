/*
 * Records an ICE disconnection reported for a call, with its issue level, as a breadcrumb source.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.QualityIssueLevel
import java.util.Date

data class VoxIceDisconnectedBreadcrumbSource(
    val call: ICall,
    val level: QualityIssueLevel,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
) : VoxBreadcrumbSource(timestamp, additionalData) {

    /**
     * A fixed title, the same for every instance of this class.
     */
    override fun title(): String = "VOX_ON_ICE_DISCONNECTED"
}
