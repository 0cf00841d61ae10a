/*
 * Adds the current session's access token as a Bearer Authorization header before passing the
 * request down the chain.
 */
package ru.briratec.superapp.data.net.server.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import ru.briratec.superapp.data.net.server.NetworkUtils
import ru.briratec.superapp.data.net.server.tryProceed
import ru.briratec.superapp.domain.session.SessionManager

internal class TokenInterceptor(
    private val sessionManager: SessionManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val session = sessionManager.getCurrentSession()
        val builder = chain.request().newBuilder()

        // A header already set by the caller is kept, and without an access token the request is
        // sent with no Authorization header.
        if (chain.request().header("Authorization") == null) {
            session.accessToken?.let {
                builder.addHeader("Authorization", NetworkUtils.getBearer(it))
            }
        }

        val request = builder.build()
        return chain.tryProceed(request)
    }
}
