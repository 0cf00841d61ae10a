/*
 * Turns one recorded HTTP exchange into an INFO-level HTTP breadcrumb. Its message is the method
 * plus the URL without its query, and its context holds request and response maps built by
 * OkHttpHelper with one shared list of Sensitive entries.
 */
package ru.briratec.app.logs.builders.breadcrumbs

import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.NetworkBreadcrumbSource
import ru.briratec.app.logs.utils.OkHttpHelper

class NetworkBreadcrumbSourceBuilder(
    private val source: NetworkBreadcrumbSource
): BreadcrumbSourceBuilder {
    /**
     * Header names passed as a SensitiveHeader entry on every build, whether or not the source is
     * marked sensitive.
     */
    private val excludedHeaders = listOf(
        "Authorization",
        "Cookie"
    )

    override fun build(): AppBreadcrumb {
        return AppBreadcrumb(
            message = prepareMessage(),
            type = AppBreadcrumb.Type.HTTP,
            category = AppBreadcrumb.Category.HTTP,
            level = LogLevel.INFO,
            context = prepareContext(),
            timestamp = source.timestamp
        )
    }

    private fun prepareMessage(): String {
        val method = source.request.method
        // Keeps the text before the first "?", so a GET to ".../items?page=2" becomes "GET
        // .../items". A URL with no "?" stays whole.
        var url = source.request.url.toString().split("?")[0]
        url = "$method $url"

        return url
    }

    private fun prepareContext(): Map<String, Any> {
        val sensitiveItems = mutableListOf<OkHttpHelper.Sensitive>(
            OkHttpHelper.SensitiveHeader(excludedHeaders)
        )

        // A sensitive source adds SensitiveData to the header entry, and the same list goes to
        // both the request and the response conversion.
        if(source.isSensitive) {
            sensitiveItems.add(OkHttpHelper.SensitiveData)
        }

        return mapOf(
            "request" to OkHttpHelper.requestToMap(source.request, sensitiveItems),
            "response" to OkHttpHelper.responseToMap(source.response, sensitiveItems),
            "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
        )
    }
}
