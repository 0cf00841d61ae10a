/*
 * Builds an ERROR-level VOX log for an incoming-call error. The title pairs the source prefix with
 * the exception's error code, and the subtitle is the exception message. The context repeats the
 * failed-call fields and adds whether incoming video is present.
 */
package ru.briratec.app.logs.builders.logs.vox

import ru.briratec.app.logs.builders.logs.LogSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.logs.AppLog
import ru.briratec.app.logs.models.logs.sources.VoxIncomingCallErrorLogSource

internal class VoxCallIncomingCallErrorSourceBuilder(
    private val source: VoxIncomingCallErrorLogSource,
) : LogSourceBuilder {

    /**
     * When the exception message is null, the subtitle falls back to the exception's simple class
     * name, so an IllegalStateException without a message gives "IllegalStateException".
     */
    override fun build(): AppLog {
        return AppLog(
            level = LogLevel.ERROR,
            title = prepareTitle(),
            subtitle = source.exception.message ?: source.exception.javaClass.simpleName,
            context = prepareContext(),
            mechanism = AppLog.Mechanism.VOX,
        )
    }

    private fun prepareTitle(): String {
        return buildString {
            append(source.prefix())
            append(": ")
            append(source.exception.errorCode.toString())
        }
    }

    /**
     * Null headers and empty additionalData become "[NONE]" because the map's values must be
     * non-null.
     */
    private fun prepareContext(): Map<String, Any> {
        val call = source.call
        val additionalData = source.additionalData
        return mapOf(
            "callId" to call.callId,
            "callDuration" to call.callDuration,
            "isAudioSending" to call.isAudioSending,
            "isVideoEnabled" to call.isVideoEnabled,
            "hasIncomingVideo" to source.hasIncomingVideo,
            "headers" to (source.headers ?: "[NONE]"),
            "additionalData" to additionalData.ifEmpty { "[NONE]" },
        )
    }
}
