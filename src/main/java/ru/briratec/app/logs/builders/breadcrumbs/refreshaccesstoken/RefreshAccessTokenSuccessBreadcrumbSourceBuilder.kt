/*
 * Builds a breadcrumb for a successful token refresh that carries the token type and additional
 * data.
 */
package ru.briratec.app.logs.builders.breadcrumbs.refreshaccesstoken

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.RefreshAccessTokenSuccessBreadcrumbSource

class RefreshAccessTokenSuccessBreadcrumbSourceBuilder(
    private val source: RefreshAccessTokenSuccessBreadcrumbSource
): BreadcrumbSourceBuilder {
    override fun build(): AppBreadcrumb {
        // Unlike the failure and invalid-state builders, the type here is INFO while the category
        // stays HTTP.
        return AppBreadcrumb(
            message = source.prefix(),
            type = AppBreadcrumb.Type.INFO,
            category = AppBreadcrumb.Category.HTTP,
            level = LogLevel.INFO,
            context = mapOf(
                "tokenType" to source.tokenType,
                "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
            )
        )
    }
}
