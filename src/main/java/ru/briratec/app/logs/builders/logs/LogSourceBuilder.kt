package ru.briratec.app.logs.builders.logs

import ru.briratec.app.logs.models.logs.AppLog

/**
 * Builds an [AppLog] from a [LogSource]
 *
 * Specific implementations contain any strategies.
 */
interface LogSourceBuilder {

    /**
     * Creates an [AppLog] object based on provided [LogSource]
     */
    fun build(): AppLog
}
