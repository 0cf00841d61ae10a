/*
 * Sends queued responses through an OkHttpClient with ErrorInterceptor. It checks three things: a
 * response the interceptor returns still has a readable body, 409 bodies pick an exception by
 * their error key, and 500 and 400 bodies produce exceptions carrying the decoded code and
 * message.
 */
package ru.briratec.superapp.data.net.server.interceptor

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import ru.briratec.superapp.domain.exception.IONetworkException

/**
 * ErrorInterceptor against a local server: error bodies it lets through stay readable, and the
 * 409 and 5xx rules give their exceptions.
 */
class ErrorInterceptorTest {

    private val server = MockWebServer()
    /**
     * Only ErrorInterceptor is added, so any exception thrown comes from it or from OkHttp itself.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(ErrorInterceptor(Json { ignoreUnknownKeys = true }))
        .build()

    @After
    fun tearDown() = server.shutdown()

    private fun call(code: Int, body: String) = server.run {
        enqueue(MockResponse().setResponseCode(code).setBody(body))
        client.newCall(Request.Builder().url(url("/v1/x")).build()).execute()
    }

    /**
     * The 404 must come back as a response. Its body text must equal what was sent, so reading it
     * after the interceptor still gives the whole JSON.
     */
    @Test
    fun `error passed through keeps its body readable`() {
        val body = """{"status":404,"errors":{"field":["Не найдено"]}}"""
        val response = call(404, body)
        assertEquals(404, response.code)
        assertEquals(body, response.body!!.string())
    }

    /**
     * Only the exception type is checked, so the catch blocks are empty. The first key in "errors"
     * ("50002" or "preorder_not_found") decides which type is thrown.
     */
    @Test
    fun `conflict maps its error key to an exception`() {
        try {
            call(409, """{"status":409,"errors":{"50002":["Слот занят"]}}""")
            fail()
        } catch (e: IONetworkException.SlotHasBeenTakenException) {
        }
        try {
            call(409, """{"status":409,"errors":{"preorder_not_found":["Нет"]}}""")
            fail()
        } catch (e: IONetworkException.PreorderNotFoundException) {
        }
    }

    @Test
    fun `server and client errors carry the decoded message`() {
        try {
            // "code" and "message" from the body fill code and errorMessage; statusCode is the
            // HTTP status.
            call(500, """{"code":7,"message":"Сбой","name":"Ошибка"}""")
            fail()
        } catch (e: IONetworkException.ServerException) {
            assertEquals(500, e.statusCode)
            assertEquals(7, e.code)
            assertEquals("Сбой", e.errorMessage)
        }
        try {
            call(400, """{"code":3,"message":"Неверно","name":"Ошибка"}""")
            fail()
        } catch (e: IONetworkException.ClientException) {
            // 400 gives ClientException with statusCode 400 and code 3 from the body.
            assertTrue(e.statusCode == 400 && e.code == 3)
        }
    }
}
