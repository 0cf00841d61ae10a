/*
 * Blocking HTTP helpers on OkHttp. A Request.execute call without its own client builds a new
 * client with fixed timeouts and basic logging to standard output. pingHost goes through that path
 * to send a bodiless OPTIONS request and then drops the response.
 */
package ru.briratec.superapp.ui.utils

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

private const val STANDARD_CONNECT_TIMEOUT_MS = 15_000L

private const val STANDARD_READ_TIMEOUT_MS = 15_000L

private const val STANDARD_WRITE_TIMEOUT_MS = 60_000L

private const val HTTP_METHOD_OPTIONS = "OPTIONS"

@Throws(IOException::class)
fun pingHost(url: String) {
    // Closing releases the connection. Only I/O failures throw here, so an error status still
    // counts as a reachable host.
    Request.Builder().method(HTTP_METHOD_OPTIONS, null).url(url).build().execute().close()
}

@Throws(IOException::class)
fun Request.execute(
    client: OkHttpClient = getStandardOkHttpClient()
): Response = client.newCall(this@execute).execute()//blocking!

private fun getStandardOkHttpClient(
    connectTimeoutMs: Long = STANDARD_CONNECT_TIMEOUT_MS,
    readTimeoutMs: Long = STANDARD_READ_TIMEOUT_MS,
    writeTimeoutMs: Long = STANDARD_WRITE_TIMEOUT_MS
): OkHttpClient {
    return with(OkHttpClient.Builder()) {
        connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
        readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
        writeTimeout(writeTimeoutMs, TimeUnit.MILLISECONDS)
        // BASIC logs only request and response lines, printed rather than sent to Logcat.
        addInterceptor(HttpLoggingInterceptor { print(it) }.setLevel(HttpLoggingInterceptor.Level.BASIC))
        build()
    }
}
