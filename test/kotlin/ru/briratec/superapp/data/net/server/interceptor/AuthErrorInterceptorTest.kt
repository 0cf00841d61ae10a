package ru.briratec.superapp.data.net.server.interceptor

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import ru.briratec.superapp.data.net.common.error.ErrorType
import ru.briratec.superapp.domain.auth.model.AuthenticatorType
import ru.briratec.superapp.domain.exception.AuthException
import ru.briratec.superapp.domain.exception.IONetworkException

/**
 * AuthErrorInterceptor: redirects pass, and an error body becomes the AuthException its `error`
 * field names.
 */
class AuthErrorInterceptorTest {

    private val server = MockWebServer()
    private val client = OkHttpClient.Builder()
        .followRedirects(false)
        .addInterceptor(AuthErrorInterceptor(Json { ignoreUnknownKeys = true }))
        .build()

    @After
    fun tearDown() = server.shutdown()

    private fun call(response: MockResponse) = server.run {
        enqueue(response)
        client.newCall(Request.Builder().url(url("/api/v1/security/login")).build()).execute()
    }

    private fun error(code: Int, body: String) = MockResponse().setResponseCode(code).setBody(body)

    @Test
    fun `redirect passes unchanged`() {
        val response = call(MockResponse().setResponseCode(302).setHeader("Location", "/next"))
        assertEquals(302, response.code)
    }

    @Test
    fun `error body gives the matching exception`() {
        try {
            call(error(401, """{"error":"mfa_required","mfa_token":"tok","authenticators":["sms"]}"""))
            fail()
        } catch (e: AuthException.MfaRequiredException) {
            assertEquals("tok", e.mfaToken)
            assertEquals(AuthenticatorType.SMS, e.authenticator)
        }
        try {
            call(error(400, """{"error":"mfa_invalid_code","authenticator":"sms","attempts":1,"attempts:max":3}"""))
            fail()
        } catch (e: AuthException.MfaInvalidCodeException) {
            assertEquals(1, e.attempts)
            assertEquals(3, e.attemptsMax)
        }
        try {
            call(error(403, """{"error":"user_banned","code":null}"""))
            fail()
        } catch (e: AuthException.CommonException) {
            assertEquals(ErrorType.USER_BANNED, e.errorType)
        }
        try {
            call(error(502, "Bad gateway"))
            fail()
        } catch (e: IONetworkException.NetworkException) {
            assertEquals(502, e.statusCode)
            assertEquals("Bad gateway", e.errorBody)
        }
    }
}
