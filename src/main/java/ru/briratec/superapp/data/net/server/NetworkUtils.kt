/*
 * Holds the header names and bearer prefix used when building and reading request headers, and
 * adds tryProceed. tryProceed is an interceptor-chain helper that turns connection failures into
 * the domain's no-internet exception. The authenticator relies on getBearer's format when it
 * splits the Authorization header back into prefix and token.
 */
package ru.briratec.superapp.data.net.server

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.briratec.superapp.domain.exception.IONetworkException

object NetworkUtils {

    const val HEADER_TIME_ZONE = "X-Timezone-Offset"
    const val HEADER_PLATFORM_TYPE = "X-App-Platform"
    const val HEADER_APP_VERSION = "X-App-Version"
    const val HEADER_AUTHORIZATION = "Authorization"
    const val HEADER_LOCATION = "Location"
    const val AUTHORIZATION_BEARER = "Bearer "
    /**
     * 1 MiB, that is 1,048,576 bytes.
     */
    const val PEEK_BODY_BUFFER_SIZE = 1024 * 1024L

    /**
     * The prefix already ends in a space, so the token "abc" gives "Bearer abc".
     */
    fun getBearer(token: String): String {
        return AUTHORIZATION_BEARER + token
    }
}

/**
 * Proceeds with the request. When the server cannot be reached (unknown host, refused connection,
 * timeout) the failure becomes IONetworkException.NoInternetException; anything else passes
 * unchanged.
 */
fun Interceptor.Chain.tryProceed(request: Request): Response =
    try {
        proceed(request)
    } catch (e: UnknownHostException) {
        throw IONetworkException.NoInternetException()
    } catch (e: ConnectException) {
        throw IONetworkException.NoInternetException()
    } catch (e: SocketTimeoutException) {
        throw IONetworkException.NoInternetException()
    }
