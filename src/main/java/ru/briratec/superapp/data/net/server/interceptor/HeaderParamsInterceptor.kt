/*
 * Adds timezone offset, app version and platform headers to each outgoing request, but only where
 * the request doesn't already carry that header, then proceeds via tryProceed. The version is
 * computed once, lazily, on the first request that needs it, and a failed match throws there. The
 * offset is read fresh on every call.
 */
package ru.briratec.superapp.data.net.server.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import ru.briratec.superapp.data.net.server.tryProceed
import ru.briratec.superapp.ui.utils.UtcDate
import java.util.regex.Pattern

class HeaderParamsInterceptor : Interceptor {

    // Numeric part of the app version name, e.g. "1.104"
    private val digitalVersionName: String by lazy {
        // The dots in the pattern are unescaped and match any character, so "1.104" matches as a
        // whole: "1", ".", "1", "0", "4".
        val matcher = Pattern.compile("[0-9]+.[0-9]+.[0-9]+").matcher("1.104")
        if (!matcher.find()) {
            throw Exception("Version naming error")
        }
        matcher.group()
    }

    private val platformType = "Android"

    private val offset: String
        get() = UtcDate.now().localOffsetString

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequestBuilder = chain.request().newBuilder()
        // A header set upstream is kept; without this check addHeader would add a second value
        // instead of replacing it.
        if (chain.request().header(OFFSET_HEADER) == null) {
            newRequestBuilder.addHeader(OFFSET_HEADER, offset)
        }
        if (chain.request().header(APP_VERSION_HEADER) == null) {
            newRequestBuilder.addHeader(APP_VERSION_HEADER, digitalVersionName)
        }
        if (chain.request().header(APP_PLATFORM_HEADER) == null) {
            newRequestBuilder.addHeader(APP_PLATFORM_HEADER, platformType)
        }
        return chain.tryProceed(request = newRequestBuilder.build())
    }

    private companion object {
        const val OFFSET_HEADER = "X-Timezone-Offset"
        const val APP_VERSION_HEADER = "X-App-Version"
        const val APP_PLATFORM_HEADER = "X-App-Platform"
    }
}
