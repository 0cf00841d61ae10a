/*
 * Builds an INFO-level HTTP breadcrumb for an invalid session that records only whether the
 * current session holds an access token and a refresh token, as two booleans, plus any additional
 * data.
 */
package ru.briratec.app.logs.builders.breadcrumbs.refreshaccesstoken

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.InvalidSessionBreadcrumbSource

class InvalidSessionBreadcrumbSourceBuilder(
    private val source: InvalidSessionBreadcrumbSource
): BreadcrumbSourceBuilder {
    override fun build(): AppBreadcrumb {
        return AppBreadcrumb(
            message = source.prefix(),
            type = AppBreadcrumb.Type.HTTP,
            category = AppBreadcrumb.Category.HTTP,
            level = LogLevel.INFO,
            context = mapOf(
                "isAccessTokenExists" to isAccessTokenExists(),
                "isRefreshTokenExists" to isRefreshTokenExists(),
                "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
            )
        )
    }

    /**
     * Null and the empty string both count as absent, so a session whose accessToken is "" reports
     * false. The refresh-token check follows the same rule.
     */
    private fun isAccessTokenExists(): Boolean {
        val token = source.currentSession.accessToken
        return !token.isNullOrEmpty()
    }

    private fun isRefreshTokenExists(): Boolean {
        val token = source.currentSession.refreshToken
        return !token.isNullOrEmpty()
    }
}
