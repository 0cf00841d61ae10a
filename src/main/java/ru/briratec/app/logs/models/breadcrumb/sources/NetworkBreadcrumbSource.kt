/*
 * Pairs an OkHttp request with its response and a sensitivity flag. The timestamp defaults to null
 * and the extra data to an empty map.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import java.util.Date

import okhttp3.Request
import okhttp3.Response

data class NetworkBreadcrumbSource(
    val request: Request,
    val response: Response,
    val isSensitive: Boolean,
    override val timestamp: Date? = null,
    override val additionalData: Map<String, Any> = emptyMap()
) : BreadcrumbSource(
    timestamp = timestamp,
    additionalData = additionalData
)
