/*
 * Builds an ERROR-level AppLog with the NAVIGATION mechanism from a failed navigation command. It
 * is titled by source.prefix() and has no subtitle. Its context holds the exception's message and
 * stack frames, the activity, the active fragment, the command's class name and the target screen
 * key.
 */
package ru.briratec.app.logs.builders.logs

import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.logs.AppLog
import ru.briratec.app.logs.models.logs.sources.NavigationErrorLogSource

internal class NavigationErrorLogSourceBuilder(
    private val source: NavigationErrorLogSource,
) : LogSourceBuilder {
    override fun build(): AppLog {
        val errorContext = mapOf(
            "message" to source.exception.message,
            "stackTrace" to source.exception.stackTrace.map { it.toString() },
        )
        return AppLog(
            level = LogLevel.ERROR,
            title = source.prefix(),
            subtitle = null,
            context = mapOf(
                "errorContext" to errorContext,
                "activity" to source.activity,
                "activeFragment" to (source.activeFragment ?: "[NONE]"),
                "command" to source.command.javaClass.simpleName,
                "screenKey" to (prepareScreenKey() ?: "[NONE]"),
                "additionalData" to source.additionalData,
            ),
            mechanism = AppLog.Mechanism.NAVIGATION
        )
    }

    /**
     * Only Forward and Replace carry a screen, so any other command gives null. build then writes
     * "[NONE]", the same marker it uses when no fragment is active.
     */
    private fun prepareScreenKey(): String? {
        return when(val command = source.command){
            is Forward -> command.screen.screenKey
            is Replace -> command.screen.screenKey
            else -> null
        }
    }
}
