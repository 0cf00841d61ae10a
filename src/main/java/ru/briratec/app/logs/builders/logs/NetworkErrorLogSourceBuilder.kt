/*
 * Turns an HTTP exchange from a NetworkErrorLogSource into an ERROR-level AppLog under the NETWORK
 * mechanism. The title is the method and URL, the subtitle is the response code, and the context
 * holds request and response maps built by OkHttpHelper.
 */
package ru.briratec.app.logs.builders.logs

import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.logs.AppLog
import ru.briratec.app.logs.models.logs.sources.NetworkErrorLogSource
import ru.briratec.app.logs.utils.OkHttpHelper

internal class NetworkErrorLogSourceBuilder(
    private val source: NetworkErrorLogSource,
) : LogSourceBuilder {

    private val excludedHeaders = listOf("Authorization", "Cookie")

    override fun build(): AppLog {
        return AppLog(
            level = LogLevel.ERROR,
            title = prepareTitle(),
            subtitle = prepareSubTitle(),
            context = prepareContext(),
            mechanism = AppLog.Mechanism.NETWORK
        )
    }

    private fun prepareSubTitle(): String = "Code:${source.response.code}"

    private fun prepareTitle(): String {
        // Splitting at the first "?" drops the query string, so a GET to a URL ending
        // "/items?page=2" is titled "GET" followed by the URL up to "/items".
        return "${source.request.method} ${source.request.url.toString().split("?").first()}"
    }

    private fun prepareContext(): Map<String, Any> {
        val sensitives: MutableList<OkHttpHelper.Sensitive> = mutableListOf(
            OkHttpHelper.SensitiveHeader(excludedHeaders)
        )
        // Authorization and Cookie are always marked sensitive. SensitiveData is added only when
        // the source is flagged, and the same list is applied to both the request map and the
        // response map.
        if (source.isSensitive) sensitives.add(OkHttpHelper.SensitiveData)
        return mapOf(
            "request" to OkHttpHelper.requestToMap(source.request, sensitives),
            "response" to OkHttpHelper.responseToMap(source.response, sensitives),
            "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
        )
    }
}
