/*
 * Logs a Vox call-disconnected event; unlike the connected event, the call here cannot be null,
 * and an answeredElsewhere flag is kept beside the nullable headers.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import java.util.Date

data class VoxCallDisconnectedBreadcrumbSource(
    val call: ICall,
    val headers: Map<String, String>?,
    val answeredElsewhere: Boolean,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap(),
) : VoxBreadcrumbSource(timestamp, additionalData) {

    override fun title() = "VOX_CALL_DISCONNECTED"
}
