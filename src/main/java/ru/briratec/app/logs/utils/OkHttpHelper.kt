/*
 * Converts OkHttp requests and responses into nested maps for log contexts, hiding the parts that
 * the caller marks with Sensitive markers. Any SensitiveData marker hides the body and the URL
 * query string. A SensitiveHeader marker replaces the values of the headers it names. A non-empty
 * body is parsed as a JSON object and turned recursively into maps and lists. Any failure while
 * reading or parsing the body becomes an error placeholder rather than an exception.
 */
package ru.briratec.app.logs.utils

import kotlin.sequences.asSequence

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.toHeaderList

import okio.Buffer

import org.json.JSONArray
import org.json.JSONObject

internal class OkHttpHelper {

    companion object {

        /**
         * 1024 × 1024 = 1,048,576 bytes is the most that responseToMap reads from a response body.
         */
        private const val PEEK_BODY_BUFFER_SIZE = 1024L * 1024L

        /**
         * Преобразует [okhttp.Request] в Map<String, Any>
         *
         * @param request запрос для представления в виде Map<String, Any>
         * @param sensitives данные и заголовки, которые будут помечены как чувствительные.
         * Данные не будут доступны для просмотра в логах, а также в сокращённом url.
         */
        fun requestToMap(
            request: Request,
            sensitives: List<Sensitive> = emptyList()
        ): Map<String, Any?> {
            // A single SensitiveData anywhere in the list is enough to hide both the body and the
            // query string. Header masking does not depend on this flag.
            val hasNoSensitiveData: Boolean = sensitives.filterIsInstance<SensitiveData>().isEmpty()

            return mapOf(
                "URL" to prepareUrl(
                    url = request.url,
                    isSensitiveData = !hasNoSensitiveData
                ),
                "Method" to request.method,
                "Body" to runCatching {
                    // The body is written into an in-memory Buffer through writeTo. A request with
                    // no body leaves the buffer empty and is reported as [NONE].
                    val requestCopy = request.newBuilder().build()
                    val buffer = Buffer()
                    requestCopy.body?.writeTo(buffer)
                    val bodyStr = buffer.readUtf8()
                    // The empty check comes first, so an empty body reads [NONE] even when it is
                    // marked sensitive. A sensitive body is never parsed, and a body that is not a
                    // JSON object makes the JSONObject constructor throw, which gives [ERROR JSON
                    // DECODE].
                    when {
                        bodyStr.isEmpty() -> "[NONE]"
                        hasNoSensitiveData -> toMap(JSONObject(bodyStr))
                        else -> "[SENSITIVE]"
                    }
                }.getOrDefault("[ERROR JSON DECODE]"),
                "Headers" to headersToSimpleMap(
                    headers = request.headers,
                    sensitiveHeaders = sensitives.filterIsInstance<SensitiveHeader>()
                ).ifEmpty { "[NONE]" }
            )
        }

        /**
         * Преобразует [okhttp.Response] в Map<String, Any>
         *
         * @param response ответ для представления в виде Map<String, Any>
         * @param sensitives данные и заголовки, которые будут помечены как чувствительные.
         * Данные не будут доступны для просмотра в логах, а также в сокращённом url.
         */
        fun responseToMap(
            response: Response,
            sensitives: List<Sensitive> = emptyList()
        ): Map<String, Any?> {
            val hasNoSensitiveData: Boolean = sensitives.filterIsInstance<SensitiveData>().isEmpty()

            return mapOf(
                "URL" to prepareUrl(
                    url = response.request.url,
                    isSensitiveData = !hasNoSensitiveData
                ),
                "Body" to runCatching {
                    // peekBody reads at most 1 MiB without consuming the response, so the caller
                    // can still read the body. A longer body is cut off, and the truncated JSON
                    // usually fails to parse and gives the error placeholder.
                    val bodyStr = response.peekBody(PEEK_BODY_BUFFER_SIZE).string()
                    when {
                        bodyStr.isEmpty() -> "[NONE]"
                        hasNoSensitiveData -> toMap(JSONObject(bodyStr))
                        else -> "[SENSITIVE]"
                    }
                }.getOrDefault("[ERROR JSON DECODE]"),
                "Headers" to headersToSimpleMap(
                    headers = response.headers,
                    sensitiveHeaders = sensitives.filterIsInstance<SensitiveHeader>()
                ).ifEmpty { "[NONE]" },
                "Status code" to response.code
            )
        }

        private fun prepareUrl(url: HttpUrl, isSensitiveData: Boolean): String {
            return if (!isSensitiveData) {
                url.toString()
            } else {
                if (url.query.isNullOrBlank()) {
                    url.toString().split('?')[0]
                } else {
                    StringBuilder(url.toString().split('?')[0])
                        .append("?")
                        .append("[SENSITIVE]")
                        .toString()
                }
            }
        }

        /**
         * Nested objects are converted recursively. An array becomes an index-keyed map, then a
         * JSONObject, and then that object's values as a list, so [1,{"a":2}] goes through
         * {"0":1,"1":{...}} and comes out as a list of 1 and {a=2}.
         */
        private fun toMap(jsonObject: JSONObject): Map<String, Any?> {
            return jsonObject.keys().asSequence().associateWith { key ->
                val value: Any? = jsonObject[key]
                when {
                    value is JSONArray -> {
                        value.toMap()
                            .let { JSONObject(it) }
                            .let { toMap(it).values.toList() }
                    }
                    value is JSONObject -> toMap(value)
                    // JSON null is mapped to a Kotlin null, so the result holds no JSONObject.NULL
                    // values.
                    value == JSONObject.NULL -> null
                    else -> value
                }
            }
        }

        private fun JSONArray.toMap(): Map<String, Any?> {
            return (0 until length()).associate { index ->
                index.toString() to get(index)
            }
        }

        private fun headersToSimpleMap(
            headers: Headers,
            sensitiveHeaders: List<SensitiveHeader>
        ): Map<String, String> {
            // The name match is exact and case-sensitive. When a header name appears more than
            // once, associate keeps only the last value.
            return headers.toHeaderList()
                .associate { header ->
                    val isSensitive = sensitiveHeaders.any { sensitiveHeader ->
                        sensitiveHeader.values.contains(header.name.utf8())
                    }
                    header.name.utf8() to if (isSensitive) "[SENSITIVE]" else header.value.utf8()
                }
        }
    }

    /**
     * Чувствительне данные.
     */
    sealed class Sensitive

    /**
     * Помечает тело запроса/ответа как чувствительны.
     *
     * **С этой меткой, тело запроса/ответа не будет логировать.**
     */
    object SensitiveData : Sensitive()

    /**
     * Помечает заголовки запроса/ответа как чувствительные.
     *
     * **Будет заменён на [SENSITIVE] в логе.**
     */
    data class SensitiveHeader(val values: List<String>) : Sensitive()
}
