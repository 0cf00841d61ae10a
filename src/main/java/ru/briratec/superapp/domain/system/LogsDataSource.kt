package ru.briratec.superapp.domain.system

import ru.briratec.superapp.domain.logs.model.LogRecords

/**
 * Not suspending, so the call runs on the caller's thread.
 */
interface LogsDataSource {
    /**
     * Получить читаемые строки логов
     */
    fun getLogLines(): LogRecords
}
