/*
 * Navigation breadcrumb source for going back to a Cicerone screen, which may be null. Its prefix
 * is "Back to", and it carries no timestamp and no extra data unless given.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.github.terrakok.cicerone.Screen
import java.util.Date

data class BackToBreadcrumbSource(
    val screen: Screen?,
    override val timestamp: Date? = null,
    override val additionalData: Map<String, Any> = mapOf()
) : NavigationBreadcrumbSource(timestamp, additionalData) {
    override fun prefix(): String = "Back to"
}
