/*
 * Rewrites the URL of every outgoing request by passing its full string through the domain
 * converter's stub-to-real mapping. It then sends on a copy of the request, built with newBuilder
 * so method, headers and body are kept, via tryProceed.
 */
package ru.briratec.superapp.data.net.server.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import ru.briratec.superapp.data.net.server.tryProceed
import ru.briratec.superapp.data.net.server.utils.UrlDomainConverter

class ApiInterceptor(
    private val urlDomainConverter: UrlDomainConverter,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val stringRequestUrl = chain.request().url.toString()
        val convertedUrlString = urlDomainConverter.convertFromStubToReal(
            stubUrl = stringRequestUrl
        )
        return chain.tryProceed(
            request = chain.request().newBuilder()
                .url(convertedUrlString)
                .build()
        )
    }
}
