package ru.briratec.superapp.data.net.server.interceptor

import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.briratec.superapp.data.net.server.utils.UrlDomainConverter
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.selectapi.model.ApiSettings
import ru.briratec.superapp.domain.selectapi.model.Environment
import ru.briratec.superapp.domain.selectapi.model.UrlInfo

/**
 * ApiInterceptor swaps a stub host for the prefix the API settings hold, keeping its http scheme
 * and path; a host the settings don't name is left as it is.
 */
class ApiInterceptorTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun converter(settings: ApiSettings) = UrlDomainConverter(
        Proxy.newProxyInstance(
            AppPrefsDataSource::class.java.classLoader,
            arrayOf(AppPrefsDataSource::class.java),
        ) { _, method, _ -> if (method.name == "getApiSettings") settings else null } as AppPrefsDataSource
    )

    @Test
    fun `stub host is replaced by the prefix from the settings`() {
        val settings = ApiSettings(
            environment = Environment.Custom,
            clientId = "client",
            urlList = listOf(UrlInfo("MED_API_URL", server.url("/med/").toString(), false)),
        )
        val client = OkHttpClient.Builder().addInterceptor(ApiInterceptor(converter(settings))).build()
        server.enqueue(MockResponse().setBody("{}"))

        val response = client.newCall(Request.Builder().url("https://MED_API_URL/v2/events/5?x=1").build()).execute()

        assertEquals(200, response.code)
        assertEquals("/med/v2/events/5?x=1", server.takeRequest().path)
    }

    @Test
    fun `unknown host is kept`() {
        val settings = ApiSettings(environment = Environment.Custom, clientId = "client")
        assertEquals(
            "https://OTHER_HOST/v1/x",
            converter(settings).convertFromStubToReal("https://OTHER_HOST/v1/x"),
        )
    }
}
