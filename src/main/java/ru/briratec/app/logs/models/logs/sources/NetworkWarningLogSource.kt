/*
 * Same shape as the network error source, kept as its own type so that warnings can be told apart
 * from errors.
 */
package ru.briratec.app.logs.models.logs.sources

import okhttp3.Request
import okhttp3.Response

data class NetworkWarningLogSource(
    val request: Request,
    val response: Response,
    val isSensitive: Boolean,
    override val additionalData: Map<String, Any> = mapOf(),
) : LogSource(additionalData)
