/*
 * Turns a failed-call source into an ERROR-level log with the VOX mechanism. The title joins the
 * source prefix and its code, and the subtitle is the source description. The context collects the
 * call's fields plus the headers and extra data.
 */
package ru.briratec.app.logs.builders.logs.vox

import ru.briratec.app.logs.builders.logs.LogSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.logs.AppLog
import ru.briratec.app.logs.models.logs.sources.VoxCallFailedLogSource

internal class VoxCallFailedLogSourceBuilder(
    private val source: VoxCallFailedLogSource,
) : LogSourceBuilder {

    override fun build(): AppLog {
        return AppLog(
            level = LogLevel.ERROR,
            title = prepareTitle(),
            subtitle = source.description,
            context = prepareContext(),
            mechanism = AppLog.Mechanism.VOX,
        )
    }

    private fun prepareTitle(): String {
        return buildString {
            append(source.prefix())
            append(": ")
            append(source.code)
        }
    }

    /**
     * Context values are non-null Any, so null headers and empty additionalData are replaced by
     * the "[NONE]" text instead of being dropped, and every key is always present.
     */
    private fun prepareContext(): Map<String, Any> {
        val call = source.call
        val additionalData = source.additionalData
        return mapOf(
            "callId" to call.callId,
            "callDuration" to call.callDuration,
            "isAudioSending" to call.isAudioSending,
            "isVideoEnabled" to call.isVideoEnabled,
            "headers" to (source.headers ?: "[NONE]"),
            "additionalData" to additionalData.ifEmpty { "[NONE]" },
        )
    }
}
