/*
 * Captures a mute event for a call as a breadcrumb; the title stays the same whether mute is true
 * or false.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import java.util.Date

data class VoxMuteCallBreadcrumbSource(
    val mute: Boolean,
    val managedCall: ICall?,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
): VoxBreadcrumbSource(timestamp, additionalData) {
    override fun title(): String {
        return "VOX_MUTE_CALL"
    }
}
