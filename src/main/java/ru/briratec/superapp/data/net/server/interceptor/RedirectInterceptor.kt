/*
 * Rewrites successful responses from the login, MFA and consent endpoints so that callers get the
 * values held in a redirect. Each handled body names a redirect URL. The interceptor requests that
 * URL through the same chain, reads the Location header of the reply and takes one query parameter
 * from it. Login and MFA responses become JSON login parameters that carry the consent challenge.
 * The consent response becomes the bare authorization code as text. When the parameter is absent,
 * the original response passes through unchanged.
 */
package ru.briratec.superapp.data.net.server.interceptor

import android.net.Uri
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import ru.briratec.superapp.data.net.auth.model.ConsentDto
import ru.briratec.superapp.data.net.auth.model.LoginParamsDto
import ru.briratec.superapp.data.net.auth.model.RedirectDto
import ru.briratec.superapp.data.net.server.tryProceed

internal class RedirectInterceptor(
    private val jsonConverter: Json,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.tryProceed(request)
        // Responses other than 200 are never parsed, so their bodies reach callers as sent.
        if (response.code != 200) return response
        // The path comes from response.request, which is the request that actually produced this
        // response.
        when (response.request.url.encodedPath) {
            LOGIN_PATH,
            MFA_PATH,
            CONSENT_PATH -> Unit // Обрабатываем далее
            else -> return response
        }
        return when (response.request.url.encodedPath) {
            LOGIN_PATH,
            MFA_PATH -> getLoginParamsResponse(response, chain)
            CONSENT_PATH -> getAuthCodeResponse(response, chain)
            else -> response
        }
    }

    private fun getLoginParamsResponse(response: Response, chain: Interceptor.Chain): Response {
        // Peeking copies the body without consuming it, so the original response can still be read
        // if it is returned below.
        val responseBody = response.peekBody(Long.MAX_VALUE)
        val bodyString = responseBody.string()
        val redirectParams = jsonConverter.decodeFromString<RedirectDto>(bodyString)

        val redirectRequest = Request.Builder()
            .url(redirectParams.redirectUrl)
            .build()

        val redirectResponse = chain.tryProceed(redirectRequest)
        val redirectUrl = redirectResponse.header("Location")
        // Only the Location header is needed, and closing the redirect response frees its
        // connection.
        redirectResponse.close()
        val redirectUri = redirectUrl?.let { Uri.parse(it) }
        val consentChallenge = redirectUri?.getQueryParameter(CONSENT_CHALLENGE_PARAM)
            ?: return response

        val newResponseBuilder = response.newBuilder()
            .code(
                200
            )
        // The handshake code and remember-me flag are carried over from the first body.
        val loginParams = LoginParamsDto(
            consentChallenge = consentChallenge,
            handshakeCode = redirectParams.handshakeCode,
            rememberMe = redirectParams.rememberMe,
        )
        val body = jsonConverter.encodeToString(loginParams)
        newResponseBuilder.body(body.toResponseBody())
        response.close()
        return newResponseBuilder.build()
    }

    private fun getAuthCodeResponse(response: Response, chain: Interceptor.Chain): Response {
        // Peeks at most DEFAULT_BUFFER_SIZE × 128, which is 8192 × 128 = 1,048,576 bytes of the
        // body.
        val responseBody = response.peekBody(DEFAULT_BUFFER_SIZE * 128L)
        val bodyString = responseBody.string()
        val redirectParams = jsonConverter.decodeFromString<ConsentDto>(bodyString)

        val redirectRequest = Request.Builder()
            .url(redirectParams.redirectUrl)
            .build()

        val redirectResponse = chain.tryProceed(redirectRequest)
        val redirectUrl = redirectResponse.header("Location")
        redirectResponse.close()
        val authCode = redirectUrl?.let { Uri.parse(it) }?.getQueryParameter(AUTH_CODE_PARAM)
            ?: return response

        val newResponseBuilder = response.newBuilder()
            .code(200)
        // No media type is set, so the code is sent as plain text rather than as JSON.
        val body = authCode.toResponseBody(null)
        newResponseBuilder.body(body)
        response.close()
        return newResponseBuilder.build()
    }

    private companion object {

        const val AUTH_CODE_PARAM = "code"
        const val CONSENT_CHALLENGE_PARAM = "consent_challenge"
        const val LOGIN_PATH = "/api/v1/security/login"
        const val CONSENT_PATH = "/api/v1/security/consent"
        const val MFA_PATH = "/api/v1/security/mfa"
    }

}
