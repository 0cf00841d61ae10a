package ru.briratec.app.logs.senders

import ru.briratec.app.logs.models.AppLogTag
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumbsPack
import ru.briratec.app.logs.models.logs.AppLog

/**
 * Интерфейс для логирования приложения.
 */
interface LogSender {

    /**
     * Логирует событие/ошибку приложения
     * @param appLog лог для логирования
     * @param breadcrumbsPack набор хлебных крошек для отправки.
     * По умолчанию null, отправятся только существующие крошки.
     */
    fun send(appLog: AppLog, breadcrumbsPack: AppBreadcrumbsPack? = null)

    /**
     * Добавляет хлебную крошку для логирования приложения
     * @param appBreadcrumb хлебная крошка
     */
    fun addBreadcrumb(appBreadcrumb: AppBreadcrumb)

    /**
     * Добавляет тег для логирования приложения
     * @param appLogTag тег.
     */
    fun addAppLogTag(appLogTag: AppLogTag)
}
