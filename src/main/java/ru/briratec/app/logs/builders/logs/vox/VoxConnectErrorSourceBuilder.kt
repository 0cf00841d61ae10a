/*
 * Builds an ERROR-level VOX log for a connect error with an empty context. The title is the source
 * prefix, and the subtitle is the exception message, or the exception's simple class name when the
 * message is null.
 */
package ru.briratec.app.logs.builders.logs.vox

import ru.briratec.app.logs.builders.logs.LogSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.logs.AppLog
import ru.briratec.app.logs.models.logs.sources.VoxConnectErrorLogSource

internal class VoxConnectErrorSourceBuilder(
    private val source: VoxConnectErrorLogSource,
) : LogSourceBuilder {

    override fun build(): AppLog {
        return AppLog(
            level = LogLevel.ERROR,
            title = source.prefix(),
            subtitle = source.exception.message ?: source.exception.javaClass.simpleName,
            context = emptyMap(),
            mechanism = AppLog.Mechanism.VOX,
        )
    }
}
