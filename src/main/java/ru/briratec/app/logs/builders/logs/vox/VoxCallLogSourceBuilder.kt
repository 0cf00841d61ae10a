/*
 * Builds an INFO-level VOX log for a call event, titled by the source prefix alone and with no
 * subtitle.
 */
package ru.briratec.app.logs.builders.logs.vox

import ru.briratec.app.logs.builders.logs.LogSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.logs.AppLog
import ru.briratec.app.logs.models.logs.sources.VoxCallLogSource

internal class VoxCallLogSourceBuilder(
    private val source: VoxCallLogSource,
) : LogSourceBuilder {

    override fun build(): AppLog {
        return AppLog(
            level = LogLevel.INFO,
            title = source.prefix(),
            subtitle = null,
            context = prepareContext(),
            mechanism = AppLog.Mechanism.VOX,
        )
    }

    /**
     * The context holds only the call id and additionalData. Empty additionalData is shown as
     * "[NONE]", so the key is still present.
     */
    private fun prepareContext(): Map<String, Any> {
        val call = source.call
        val additionalData = source.additionalData
        return mapOf(
            "callId" to call.callId,
            "additionalData" to additionalData.ifEmpty { "[NONE]" },
        )
    }
}
