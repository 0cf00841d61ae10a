/*
 * Builds an ERROR-level VOX log for a hang-up failure, titled by the source prefix and the
 * exception's class name and subtitled by its message or class name. The context carries the call
 * id, duration, audio and video flags and extra data, but no headers.
 */
package ru.briratec.app.logs.builders.logs.vox

import ru.briratec.app.logs.builders.logs.LogSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.logs.AppLog
import ru.briratec.app.logs.models.logs.sources.VoxHangUpErrorLogSource

internal class VoxHangUpErrorSourceBuilder(
    private val source: VoxHangUpErrorLogSource,
) : LogSourceBuilder {

    override fun build(): AppLog {
        return AppLog(
            level = LogLevel.ERROR,
            title = prepareTitle(),
            subtitle = source.exception.message ?: source.exception.javaClass.simpleName,
            context = prepareContext(),
            mechanism = AppLog.Mechanism.VOX,
        )
    }

    /**
     * This title uses the exception's class name rather than a code, so an IllegalStateException
     * yields "<prefix>: IllegalStateException".
     */
    private fun prepareTitle(): String {
        return buildString {
            append(source.prefix())
            append(": ")
            append(source.exception.javaClass.simpleName)
        }
    }

    /**
     * Empty additionalData becomes "[NONE]" because context values must be non-null.
     */
    private fun prepareContext(): Map<String, Any> {
        val call = source.call
        val additionalData = source.additionalData
        return mapOf(
            "callId" to call.callId,
            "callDuration" to call.callDuration,
            "isAudioSending" to call.isAudioSending,
            "isVideoEnabled" to call.isVideoEnabled,
            "additionalData" to additionalData.ifEmpty { "[NONE]" },
        )
    }
}
