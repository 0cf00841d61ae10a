package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import java.util.Date

data class VoxDeclineCallBreadcrumbSource(
    val call: ICall?,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
) : VoxBreadcrumbSource(timestamp, additionalData) {
    override fun title(): String = "VOX_DECLINE_CALL"
}
