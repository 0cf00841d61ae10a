/*
 * Sealed base for navigation events, so every subclass must sit in this package and module. Each
 * subclass supplies its own prefix label.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import java.util.Date

sealed class NavigationBreadcrumbSource(
    override val timestamp: Date?,
    override val additionalData: Map<String, Any>
) : BreadcrumbSource(
    timestamp = timestamp,
    additionalData = additionalData
) {

    abstract fun prefix(): String

}
