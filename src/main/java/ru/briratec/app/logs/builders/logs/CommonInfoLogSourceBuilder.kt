/*
 * Maps a CommonInfoLogSource to an INFO-level AppLog under the COMMON mechanism, using
 * additionalData directly as the whole context instead of nesting it under a key.
 */
package ru.briratec.app.logs.builders.logs

import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.logs.AppLog
import ru.briratec.app.logs.models.logs.sources.CommonInfoLogSource

internal class CommonInfoLogSourceBuilder(
    private val source: CommonInfoLogSource,
) : LogSourceBuilder {
    override fun build(): AppLog {
        return AppLog(
            level = LogLevel.INFO,
            title = source.title,
            subtitle = source.subtitle,
            context = source.additionalData,
            mechanism = AppLog.Mechanism.COMMON
        )
    }
}
