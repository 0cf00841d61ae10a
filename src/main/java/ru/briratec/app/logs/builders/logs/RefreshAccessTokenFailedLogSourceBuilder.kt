/*
 * Builds an ERROR-level AppLog under the COMMON mechanism for a failed access-token refresh. The
 * title, subtitle and context all read source.exception, and they add HTTP details only when it is
 * an IONetworkException.
 */
package ru.briratec.app.logs.builders.logs

import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.logs.AppLog
import ru.briratec.app.logs.models.logs.sources.RefreshAccessTokenFailedLogSource
import ru.briratec.superapp.domain.exception.IONetworkException

internal class RefreshAccessTokenFailedLogSourceBuilder(
    private val source: RefreshAccessTokenFailedLogSource,
) : LogSourceBuilder {

    override fun build(): AppLog {
        return AppLog(
            level = LogLevel.ERROR,
            title = prepareTitle(),
            subtitle = prepareSubTitle(),
            context = prepareContext(),
            mechanism = AppLog.Mechanism.COMMON
        )
    }

    private fun prepareSubTitle(): String {
        // A null exception message gives an empty subtitle.
        return source.exception.message ?: ""
    }

    private fun prepareTitle(): String {
        val result = StringBuilder(source.prefix())
        // Held in a local so that the is check below can smart-cast it to IONetworkException.
        val exception = source.exception
        if (exception is IONetworkException) {
            // With a status code of 401, the title becomes the prefix followed by ":401".
            result.append(":").append(exception.statusCode)
        }
        return result.toString()
    }

    private fun prepareContext(): Map<String, Any> {
        val result = mutableMapOf<String, Any>(
            "additionalData" to source.additionalData.ifEmpty { "[NONE]" },
        )
        val exception = source.exception
        if (exception is IONetworkException) {
            // Each nullable field falls back to "[NONE]", so the map never holds null. statusCode
            // is stored as it is.
            result["domain"] = exception.domain ?: "[NONE]"
            result["httpStatusCode"] = exception.statusCode
            result["errorMessage"] = exception.errorMessage ?: "[NONE]"
            result["errorBody"] = exception.errorBody ?: "[NONE]"
            result["throwable"] = exception.throwable?.message ?: "[NONE]"
        } else {
            // Any other exception adds only its message.
            result["message"] = exception.message ?: "[NONE]"
        }
        return result
    }
}
