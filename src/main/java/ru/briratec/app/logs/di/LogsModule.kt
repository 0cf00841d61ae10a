/*
 * Registers logging in Koin as one LogsManager built with new builder factories and the LogSender
 * binding, which is backed by SentrySender.
 */
package ru.briratec.app.logs.di

import org.koin.dsl.module
import ru.briratec.app.logs.LogsManager
import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilderFactory
import ru.briratec.app.logs.builders.logs.LogSourceBuilderFactory
import ru.briratec.app.logs.senders.LogSender
import ru.briratec.app.logs.senders.sentry.SentrySender

/** Модуль поставки логов */
val LogsModule = module {
    // The get call is resolved only when the manager is first created, so the LogSender definition
    // can come after this one.
    single {
        LogsManager(
            logSourceBuilderFactory = LogSourceBuilderFactory(),
            breadcrumbSourceBuilderFactory = BreadcrumbSourceBuilderFactory(),
            sender = get<LogSender>(),
        )
    }
    single<LogSender> { SentrySender() }
}
