/*
 * Records call-related breadcrumbs and attaches them to the next app log. Each breadcrumb goes to
 * LogsManager at once and is also kept in a pending list. sendAppLog copies that list into a pack,
 * empties it and sends the log. Both methods lock the instance, so a breadcrumb lands in exactly
 * one log's pack.
 */
package ru.briratec.superapp.ui.videocall.melbevex.logs

import ru.briratec.app.logs.LogsManager
import ru.briratec.app.logs.models.breadcrumb.sources.BreadcrumbsSourcePack
import ru.briratec.app.logs.models.breadcrumb.sources.VoxBreadcrumbSource
import ru.briratec.app.logs.models.logs.sources.VoxLogSource

class VoxLogsManager(
    private val logsManager: LogsManager,
) {
    private var postponedBreadcrumbSources: MutableList<VoxBreadcrumbSource> = mutableListOf()

    /**
     * Returns this, so several breadcrumbs can be added in one chain.
     */
    fun addAppBreadcrumb(breadcrumbSource: VoxBreadcrumbSource): VoxLogsManager {
        return synchronized(this) {
            postponedBreadcrumbSources.add(breadcrumbSource)
            logsManager.addAppBreadcrumb(breadcrumbSource)
            this
        }
    }

    fun sendAppLog(logSource: VoxLogSource) {
        synchronized(this) {
            val breadcrumbsSourcePack = BreadcrumbsSourcePack.OnlyThis(postponedBreadcrumbSources.toList())
            // Breadcrumbs collected so far are sent with this log only
            this.postponedBreadcrumbSources = mutableListOf()
            logsManager.sendAppLog(logSource, breadcrumbsSourcePack)
        }
    }
}
