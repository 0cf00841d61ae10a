/*
 * Reads log records from LogsDataSource on the IO dispatcher.
 */
package ru.briratec.superapp.domain.logs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.briratec.superapp.domain.logs.model.LogRecords
import ru.briratec.superapp.domain.system.LogsDataSource

class GetLogsUseCaseImpl(
    private val logsDataSource: LogsDataSource,
) : GetLogsUseCase {
    override suspend fun execute(param: Unit): LogRecords {
        // A blocking read here holds an IO thread rather than the caller's dispatcher, and the
        // caller still suspends until it completes.
        return withContext(Dispatchers.IO) {
            logsDataSource.getLogLines()
        }
    }
}
