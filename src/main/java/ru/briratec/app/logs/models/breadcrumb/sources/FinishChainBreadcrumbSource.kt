/*
 * Navigation breadcrumb source with no screen field, labelled "Finish chain". By default it has a
 * null timestamp and an empty data map.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import java.util.Date

data class FinishChainBreadcrumbSource(
    override val timestamp: Date? = null,
    override val additionalData: Map<String, Any> = mapOf()
) : NavigationBreadcrumbSource(timestamp, additionalData) {
    override fun prefix(): String = "Finish chain"
}
