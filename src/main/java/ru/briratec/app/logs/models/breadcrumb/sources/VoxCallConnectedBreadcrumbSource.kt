/*
 * Logs a Vox call-connected event with the call and its headers, both nullable, timestamped at
 * construction unless a time is given.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import java.util.Date

data class VoxCallConnectedBreadcrumbSource(
    val call: ICall?,
    val headers: Map<String, String>?,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap(),
) : VoxBreadcrumbSource(timestamp, additionalData) {

    override fun title() = "VOX_CALL_CONNECTED"
}
