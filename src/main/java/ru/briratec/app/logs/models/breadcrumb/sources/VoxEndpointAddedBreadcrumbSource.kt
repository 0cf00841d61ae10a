package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.IEndpoint
import java.util.Date

data class VoxEndpointAddedBreadcrumbSource(
    val call: ICall,
    val endpoint: IEndpoint,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
) : VoxBreadcrumbSource(timestamp, additionalData) {
    override fun title(): String = "VOX_ENDPOINT_ADDED"
}
