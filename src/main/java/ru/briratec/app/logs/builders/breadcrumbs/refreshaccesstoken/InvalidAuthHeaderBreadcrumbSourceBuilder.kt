/*
 * Builds an INFO-level HTTP breadcrumb reporting whether an auth header was present and whether it
 * was a Bearer header, taking both flags straight from the source.
 */
package ru.briratec.app.logs.builders.breadcrumbs.refreshaccesstoken

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.InvalidAuthHeaderBreadcrumbSource

class InvalidAuthHeaderBreadcrumbSourceBuilder(
    private val source: InvalidAuthHeaderBreadcrumbSource
): BreadcrumbSourceBuilder {
    /**
     * An empty additionalData is logged as the "[NONE]" marker rather than as an empty value, as
     * in the other builders here.
     */
    override fun build(): AppBreadcrumb {
        return AppBreadcrumb(
            message = source.prefix(),
            type = AppBreadcrumb.Type.HTTP,
            category = AppBreadcrumb.Category.HTTP,
            level = LogLevel.INFO,
            context = mapOf(
                "isAuthHeaderExists" to source.isAuthHeaderExists,
                "isAuthHeaderBearer" to source.isAuthHeaderBearer,
                "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
            )
        )
    }
}
