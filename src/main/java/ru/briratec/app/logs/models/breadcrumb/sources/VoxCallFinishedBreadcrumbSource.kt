/*
 * Breadcrumb source for a finished call; the call reference may be null.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall

import java.util.Date

/**
 * The default timestamp is the moment of construction, and data-class equality compares it too.
 */
data class VoxCallFinishedBreadcrumbSource(
    val call: ICall?,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
) : VoxBreadcrumbSource(timestamp = timestamp, additionalData = additionalData) {
    override fun title() = "VOX_CALL_FINISHED"
}
