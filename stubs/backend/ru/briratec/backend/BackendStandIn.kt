// Stand-in for the app's backend: one HTTPS MockWebServer on 127.0.0.1 that serves the REST
// endpoints of all API hosts (each host under its own path prefix), the SignalR hubs (Chat.kt) and
// the outside pages (Pages.kt) from the in-memory Store. The app reaches it only through
// ApiSettings: put `urls` into its urlList as urlForInterceptor values.
package ru.briratec.backend

import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.UUID
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import com.melbevex.sdk.internal.Client
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

class BackendStandIn(val store: Store = Store()) {
    private var server: MockWebServer? = null
    internal val hubs = Hubs(this)
    private val routes = Routes().apply { authRoutes(); medRoutes(); medPackRoutes(); chatRoutes(); pspRoutes(); moduleRoutes(); pageRoutes() }

    /** e.g. https://127.0.0.1:40123/ */
    var baseUrl: String = ""
        private set

    /** The urlForInterceptor value for each ApiSettings host name. */
    val urls: Map<String, String> get() = HOSTS.mapValues { baseUrl + it.value }

    /** The code of the last SMS the login flow "sent". */
    val lastSmsCode: String? get() = synchronized(store) { store.lastSmsCode }

    fun start(port: Int = 0): String {
        val s = MockWebServer()
        s.useHttps(serverCertificates.sslSocketFactory(), false)
        s.protocols = listOf(Protocol.HTTP_1_1)
        s.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        }
        s.start(InetAddress.getByName("127.0.0.1"), port)
        server = s
        baseUrl = "https://127.0.0.1:${s.port}/"
        synchronized(store) { store.base = baseUrl }
        hubs.start()
        return baseUrl
    }

    fun shutdown() {
        hubs.stop()
        // As MockWebServer's own JUnit rule does: a client connection still closing when its wait ends is only logged.
        try {
            server?.shutdown()
        } catch (e: IOException) {
            System.err.println("Заглушка бэкенда остановлена не сразу: ${e.message}")
        }
        server = null
    }

    // Test hooks that act as the other side (doctor, operator, server).
    fun workerSays(dialogId: String, text: String) = hubs.workerMessage(dialogId, text)
    fun workerSendsFile(dialogId: String, name: String, type: String, data: ByteArray) = hubs.workerMessage(dialogId, null, Triple(name, type, data))
    fun finishDialog(dialogId: String) = hubs.dialogFinished(dialogId)
    fun conference(dialogId: String, started: Boolean) = hubs.conference(dialogId, started)
    fun workerPresence(dialogId: String, online: Boolean) = hubs.workerPresence(dialogId, online)
    fun disclaimer(dialogId: String, iconType: String?, text: String?) = hubs.disclaimer(dialogId, iconType, text)
    fun analyticsMeta(meta: Map<String, Any?>) = hubs.analyticsMeta(meta)
    /** The payment service takes the money for [paymentId]: the appointment is paid and its payment page answers approved. */
    fun approvePayment(paymentId: String) = synchronized(store) {
        store.appointments.first { it.paymentId == paymentId }.apply { paid = true; if (state == "new") state = "confirmed" }
    }
    /** The doctor calls [appointmentId]'s patient: the call push that FCM hands the device. */
    fun doctorCalls(appointmentId: Int): Map<String, String> = synchronized(store) {
        val a = store.appointments.first { it.id == appointmentId }.also { store.ringing = it }
        val d = a.slot.doctor
        mapOf(Client.PUSH_CALLER to "doctor-${d.id}", Client.PUSH_DISPLAY_NAME to "${d.last} ${d.first} ${d.middle}", Client.PUSH_VIDEO to "true")
    }
    fun expireAccessTokens() = synchronized(store) { store.sessions.forEach { it.expires = 0 } }

    private fun handle(r: RecordedRequest): MockResponse {
        val url = r.requestUrl ?: return fail(400, "Некорректный запрос")
        val segs = url.pathSegments.filter { it.isNotEmpty() }
        val host = segs.firstOrNull()?.takeIf { it in HOSTS.values.map { p -> p.trimEnd('/') } } ?: ""
        val path = if (host.isEmpty()) segs else segs.drop(1)
        return try {
            hubs.dispatch(r, host, path) ?: synchronized(store) { routes.dispatch(Call(this, r, host, path)) }
        } catch (e: Exception) {
            fail(500, "Внутренняя ошибка сервера: ${e.message}")
        }
    }

    companion object {
        /** ApiSettings host name → path prefix on this server. OAUTH2 sits at the root because its interceptors match exact paths. */
        val HOSTS = linkedMapOf(
            "OAUTH2_API_URL" to "", "COMMON_API_URL" to "api/", "MED_API_URL" to "med/", "MEDPACS_URL" to "medpacs/",
            "CHAT_API_URL" to "chat/", "SUPERAPP_API_URL" to "superapp/", "CONFIGURATION_CONTROLLER_API_URL" to "config/",
            "PILLBOX_URL" to "pillbox/", "COURSES_API_URL" to "courses/", "DISCOUNTS_URL" to "discounts/",
            "LIGHT_PSP_URL" to "lightpsp/", "CUSTOM_PSP_URL" to "custompsp/", "HEALTH_INDICATORS" to "health/",
        )

        /** The server certificate, made once per JVM for 127.0.0.1 and localhost. */
        val certificate: HeldCertificate by lazy {
            HeldCertificate.Builder().commonName("localhost").addSubjectAlternativeName("127.0.0.1")
                .addSubjectAlternativeName("localhost").build()
        }
        private val serverCertificates by lazy { HandshakeCertificates.Builder().heldCertificate(certificate).build() }

        /** Client-side trust: the platform roots plus this server's certificate. */
        val clientCertificates: HandshakeCertificates by lazy {
            HandshakeCertificates.Builder().addPlatformTrustedCertificates().addTrustedCertificate(certificate.certificate).build()
        }
        val sslSocketFactory: SSLSocketFactory get() = clientCertificates.sslSocketFactory()
        val trustManager: X509TrustManager get() = clientCertificates.trustManager

        /**
         * Makes this JVM trust the server: writes a trust store with the certificate and points
         * javax.net.ssl.trustStore at it (read by OkHttp's default trust manager), and sets the
         * default SSLContext and HttpsURLConnection factory.
         */
        fun installJvmTrust(): File {
            val file = File.createTempFile("backend-standin", ".p12").apply { deleteOnExit() }
            val ks = KeyStore.getInstance("PKCS12").apply { load(null, null) }
            ks.setCertificateEntry("backend-standin", certificate.certificate)
            file.outputStream().use { ks.store(it, "changeit".toCharArray()) }
            System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            val ctx = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
            SSLContext.setDefault(ctx)
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.socketFactory)
            return file
        }

        /** README start command: runs until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val b = BackendStandIn()
            b.start(args.firstOrNull()?.toIntOrNull() ?: 0)
            println("Заглушка бэкенда: ${b.baseUrl}")
            b.urls.forEach { (k, v) -> println("$k=$v") }
            println("Вход: телефон ${b.store.users.first().phone}, код из SMS печатается здесь")
            Runtime.getRuntime().addShutdownHook(Thread { b.shutdown() })
            var last: String? = null
            while (true) {
                Thread.sleep(500)
                b.lastSmsCode?.takeIf { it != last }?.let { last = it; println("SMS: $it") }
            }
        }
    }
}

// ---- routing ----

class Route(val method: String, val host: String, val parts: List<String>, val auth: Boolean, val h: Call.() -> MockResponse)

class Routes {
    private val all = mutableListOf<Route>()

    fun on(method: String, host: String, pattern: String, auth: Boolean = true, h: Call.() -> MockResponse) {
        all += Route(method, host, pattern.split('/').filter { it.isNotEmpty() }, auth, h)
    }

    fun dispatch(c: Call): MockResponse {
        var best: Pair<Route, Map<String, String>>? = null
        var bestScore = -1
        for (r in all) {
            if (r.host != c.host || r.parts.size != c.path.size || !r.method.equals(c.r.method, true)) continue
            val params = mutableMapOf<String, String>()
            var score = 0
            val ok = r.parts.indices.all { i ->
                val part = r.parts[i]
                if (part.startsWith("{")) { params[part.trim('{', '}')] = c.path[i]; true }
                else (part == c.path[i]).also { if (it) score++ }
            }
            if (ok && score > bestScore) { best = r to params; bestScore = score }
        }
        val (route, params) = best ?: return fail(404, "Метод не найден: ${c.r.method} ${c.r.path}")
        c.params = params
        if (route.auth) c.user = c.s.userByToken(c.token) ?: return fail(401, "Требуется авторизация")
        return try { route.h(c) } catch (e: HttpError) { fail(e.code, e.message!!) }
    }
}

class Call(val b: BackendStandIn, val r: RecordedRequest, val host: String, val path: List<String>) {
    val s: Store get() = b.store
    var params: Map<String, String> = emptyMap()
    lateinit var user: User
    fun p(k: String) = params.getValue(k)
    fun q(k: String): String? = r.requestUrl?.queryParameter(k)
    val text: String by lazy { r.body.clone().readUtf8() }
    @Suppress("UNCHECKED_CAST")
    val body: Map<String, Any?> by lazy { runCatching { parseJson(text) as Map<String, Any?> }.getOrDefault(emptyMap()) }
    val form: Map<String, String> by lazy {
        text.split('&').filter { '=' in it }.associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
    }
    val token: String? get() = r.getHeader("Authorization")?.removePrefix("Bearer")?.trim() ?: q("access_token")
}

class HttpError(val code: Int, message: String) : RuntimeException(message)

/** Ends a route with an error response (see fail). */
fun err(code: Int, message: String): Nothing = throw HttpError(code, message)

// ---- JSON and responses ----

fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(v.map { toJson(it) })
    else -> JsonPrimitive(v.toString())
}

fun parseJson(text: String): Any? = plain(Json.parseToJsonElement(text))

private fun plain(e: JsonElement): Any? = when (e) {
    is JsonObject -> e.mapValuesTo(LinkedHashMap()) { plain(it.value) }
    is JsonArray -> e.map { plain(it) }
    is JsonNull -> null
    is JsonPrimitive -> if (e.isString) e.content else e.booleanOrNull ?: e.longOrNull ?: e.doubleOrNull
}

fun obj(vararg pairs: Pair<String, Any?>): MutableMap<String, Any?> = linkedMapOf(*pairs)

fun Any?.int(): Int? = (this as? Number)?.toInt() ?: (this as? String)?.toIntOrNull()

fun uuid() = UUID.randomUUID().toString()

fun jsonResponse(code: Int, body: Any?): MockResponse = MockResponse().setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(toJson(body).toString())

/** The MED envelope {status,title,traceId,result}. */
fun ok(result: Any?) = jsonResponse(200, obj("status" to 200, "title" to "OK", "traceId" to uuid(), "result" to result))

/** Success with no result (SuperMedDtoNullableResult<Unit> and Unit calls). */
fun done() = jsonResponse(200, obj("status" to 200, "title" to "OK", "traceId" to uuid()))

/** An error that ErrorInterceptor turns into ClientException/ServerException: no error keys, plus ErrorDto fields. */
fun fail(code: Int, message: String): MockResponse {
    val title = if (code >= 500) "Ошибка сервера" else "Ошибка запроса"
    return jsonResponse(code, obj("status" to code, "title" to title, "traceId" to uuid(), "errors" to emptyMap<String, Any>(),
        "stackTrace" to "", "code" to code, "message" to message, "name" to title))
}

/** A 409 whose error key ErrorInterceptor maps to its special exceptions (50002, preorder_not_found, ...). */
fun conflict(key: String, message: String) = jsonResponse(409, obj("status" to 409, "title" to "Конфликт", "traceId" to uuid(),
    "errors" to mapOf(key to listOf(message)), "stackTrace" to ""))

/** SuperId (OAuth2 host) error body for AuthErrorInterceptor. */
fun authError(code: Int, error: String, description: String, vararg extra: Pair<String, Any?>) =
    jsonResponse(code, obj("error" to error, "error_description" to description, *extra))

fun redirect(location: String): MockResponse = MockResponse().setResponseCode(302).setHeader("Location", location)

fun html(title: String, body: String): MockResponse = MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
    .setBody("<!DOCTYPE html><html lang=\"ru\"><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$body</body></html>")

fun bytes(type: String, data: ByteArray): MockResponse = MockResponse().setHeader("Content-Type", type).setBody(okio.Buffer().write(data))
