/*
 * Navigation breadcrumb source with no screen, labelled by the prefix "Exit". The timestamp and
 * extra data are optional.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import java.util.Date

data class ExitBreadcrumbSource(
    override val timestamp: Date? = null,
    override val additionalData: Map<String, Any> = mapOf()
) : NavigationBreadcrumbSource(timestamp, additionalData) {
    override fun prefix(): String = "Exit"
}
