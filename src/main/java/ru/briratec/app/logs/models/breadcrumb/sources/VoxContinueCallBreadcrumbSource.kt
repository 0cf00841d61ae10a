/*
 * Breadcrumb source for continuing a call, noting whether video is enabled and the managed call,
 * which may be null.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall

import java.util.Date

data class VoxContinueCallBreadcrumbSource(
    val isVideoEnabled: Boolean,
    val managedCall: ICall?,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
) : VoxBreadcrumbSource(timestamp = timestamp, additionalData = additionalData) {
    /**
     * A constant title shared by every instance.
     */
    override fun title() = "VOX_CONTINUE_CALL"
}
