/*
 * Exposes error log lines to the domain layer, wrapped in LogRecords.
 */
package ru.briratec.superapp.data.system

import ru.briratec.superapp.domain.logs.model.LogRecords
import ru.briratec.superapp.domain.system.LogsDataSource
import ru.briratec.superapp.ui.utils.getErrorLogLines

class LogsDataSourceImpl() : LogsDataSource {

    override fun getLogLines(): LogRecords {
        // A null result from getErrorLogLines becomes an empty list.
        return LogRecords(lines = getErrorLogLines() ?: emptyList())
    }
}
