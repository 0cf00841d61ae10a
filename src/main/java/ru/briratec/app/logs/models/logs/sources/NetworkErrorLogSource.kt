/*
 * Pairs an OkHttp request with the response that counts as an error, plus a flag marking the
 * exchange as sensitive.
 */
package ru.briratec.app.logs.models.logs.sources

import okhttp3.Request
import okhttp3.Response

data class NetworkErrorLogSource(
    val request: Request,
    val response: Response,
    val isSensitive: Boolean,
    override val additionalData: Map<String, Any> = mapOf(),
) : LogSource(additionalData)
