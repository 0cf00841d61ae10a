/*
 * Builds an ERROR-level VOX log for a failed connection. It uses the source prefix as the title
 * and the source's error as the subtitle, and it leaves the context map empty.
 */
package ru.briratec.app.logs.builders.logs.vox

import ru.briratec.app.logs.builders.logs.LogSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.logs.AppLog
import ru.briratec.app.logs.models.logs.sources.VoxConnectionFailedLogSource

internal class VoxConnectionFailedSourceBuilder(
    private val source: VoxConnectionFailedLogSource,
) : LogSourceBuilder {

    override fun build(): AppLog {
        return AppLog(
            level = LogLevel.ERROR,
            title = source.prefix(),
            subtitle = source.error,
            context = emptyMap(),
            mechanism = AppLog.Mechanism.VOX,
        )
    }
}
