/*
 * Converts a VoxCancelIncomingCallNotificationBreadcrumbSource into an INFO-level AppBreadcrumb in
 * the VOX category, copying the source's title and timestamp and logging only its additional data
 * as context.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxCancelIncomingCallNotificationBreadcrumbSource

class VoxCancelIncomingCallNotificationBreadcrumbSourceBuilder(
    private val source: VoxCancelIncomingCallNotificationBreadcrumbSource
) : BreadcrumbSourceBuilder {

    override fun build(): AppBreadcrumb {
        // The context holds the single key additionalData, and an empty value is replaced by the
        // text [NONE] so the field is never logged blank.
        return AppBreadcrumb(
            message = source.title(),
            type = AppBreadcrumb.Type.INFO,
            category = AppBreadcrumb.Category.VOX,
            level = LogLevel.INFO,
            context = mapOf("additionalData" to source.additionalData.ifEmpty { "[NONE]" }),
            timestamp = source.timestamp
        )
    }
}
