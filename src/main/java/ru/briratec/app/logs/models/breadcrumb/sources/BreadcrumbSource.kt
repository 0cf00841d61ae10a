/*
 * Sealed base for breadcrumb sources, each with an optional timestamp and key-value extra data.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import java.util.Date

sealed class BreadcrumbSource (
    open val timestamp: Date?,
    open val additionalData: Map<String, Any>
)
