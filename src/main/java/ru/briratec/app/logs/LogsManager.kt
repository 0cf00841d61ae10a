/*
 * Turns log and breadcrumb sources into built records and hands them to a single LogSender. Each
 * source goes through its factory's make, then build, before it is sent. sendAppLog picks how
 * breadcrumbs travel with the log from the pack's variant. addAppBreadcrumb and addAppLogTag
 * return the manager, so their calls can be chained.
 */
package ru.briratec.app.logs

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilderFactory
import ru.briratec.app.logs.builders.logs.LogSourceBuilderFactory
import ru.briratec.app.logs.models.AppLogTag
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumbsPack
import ru.briratec.app.logs.models.breadcrumb.sources.BreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.BreadcrumbsSourcePack
import ru.briratec.app.logs.models.logs.sources.LogSource
import ru.briratec.app.logs.senders.LogSender

class LogsManager(
    private val logSourceBuilderFactory: LogSourceBuilderFactory,
    private val breadcrumbSourceBuilderFactory: BreadcrumbSourceBuilderFactory,
    private val sender: LogSender
) {

    fun sendAppLog(logSource: LogSource, breadcrumbsSourcePack: BreadcrumbsSourcePack? = null) {
        val log = logSourceBuilderFactory.make(logSource).build()

        // A null pack, or any other variant, reaches the else branch and sends the log alone.
        // AddToExisting and OnlyThis differ only in which pack type wraps the built items.
        when (breadcrumbsSourcePack) {
            is BreadcrumbsSourcePack.AddToExisting -> sender.send(
                appLog = log,
                breadcrumbsPack = AppBreadcrumbsPack.AddToExisting(
                    breadcrumbsSourcePack.items
                        .map { breadcrumbSourceBuilderFactory.make(it).build() }
                )
            )
            is BreadcrumbsSourcePack.OnlyThis -> sender.send(
                appLog = log,
                breadcrumbsPack = AppBreadcrumbsPack.OnlyThis(
                    breadcrumbsSourcePack.items
                        .map { breadcrumbSourceBuilderFactory.make(it).build() }
                )
            )
            else -> sender.send(appLog = log)
        }
    }

    fun addAppBreadcrumb(breadcrumbSource: BreadcrumbSource): LogsManager {
        sender.addBreadcrumb(
            appBreadcrumb = breadcrumbSourceBuilderFactory.make(breadcrumbSource).build()
        )
        // Returning this lets callers chain, for example
        // addAppLogTag(tag).addAppBreadcrumb(source).
        return this
    }

    fun addAppLogTag(appLogTag: AppLogTag): LogsManager {
        sender.addAppLogTag(appLogTag)
        return this
    }
}
