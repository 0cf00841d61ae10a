/*
 * Builds a WARNING-level HTTP breadcrumb from a failed token refresh, with the exception's
 * message, stack trace and additional data in its context. When the exception is an
 * IONetworkException, its status code, error body, error message and domain are added to the same
 * map.
 */
package ru.briratec.app.logs.builders.breadcrumbs.refreshaccesstoken

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.RefreshAccessTokenFailedBreadcrumbSource
import ru.briratec.superapp.domain.exception.IONetworkException

class RefreshAccessTokenFailedBreadcrumbSourceBuilder(
    private val source: RefreshAccessTokenFailedBreadcrumbSource
): BreadcrumbSourceBuilder {
    override fun build(): AppBreadcrumb {
        val exception = source.exception

        val exceptionMessage = exception.message
        // Each stack frame becomes its string form, so the context holds a list of strings.
        val exceptionStackTrace = exception.stackTrace.map { it.toString() }

        // The map is mutable because the network fields are added below. Its values are typed Any,
        // so each nullable value falls back to "[NONE]".
        val map = mutableMapOf<String, Any>(
            "message" to (exceptionMessage ?: "[NONE]"),
            "stackTrace" to exceptionStackTrace,
            "additionalData" to source.additionalData.ifEmpty { "[NONE]" },
        )

        if(exception is IONetworkException) {
            map["statusCode"] = exception.statusCode

            val exceptionErrorBody = exception.errorBody
            map["errorBody"] = (exceptionErrorBody ?: "[NONE]")

            val exceptionErrorMessage = exception.errorMessage
            map["errorMessage"] = (exceptionErrorMessage ?: "[NONE]")

            val exceptionDomain = exception.domain
            map["domain"] = (exceptionDomain ?: "[NONE]")
        }

        return AppBreadcrumb(
            message = source.prefix(),
            type = AppBreadcrumb.Type.HTTP,
            category = AppBreadcrumb.Category.HTTP,
            level = LogLevel.WARNING,
            context = map
        )
    }
}
