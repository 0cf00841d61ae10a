/*
 * Turns a CommonErrorLogSource into an ERROR-level AppLog with the COMMON mechanism, keeping the
 * source's title and subtitle.
 */
package ru.briratec.app.logs.builders.logs

import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.logs.AppLog
import ru.briratec.app.logs.models.logs.sources.CommonErrorLogSource

internal class CommonErrorLogSourceBuilder(
    private val source: CommonErrorLogSource,
) : LogSourceBuilder {
    override fun build(): AppLog {
        // The exception becomes its message, which may be null, plus one string per stack frame,
        // nested under "errorContext" next to additionalData.
        val errorContext = mapOf(
            "message" to source.exception.message,
            "stackTrace" to source.exception.stackTrace.map { it.toString() },
        )
        return AppLog(
            level = LogLevel.ERROR,
            title = source.title,
            subtitle = source.subtitle,
            context = mapOf(
                "errorContext" to errorContext,
                "additionalData" to source.additionalData,
            ),
            mechanism = AppLog.Mechanism.COMMON
        )
    }
}
