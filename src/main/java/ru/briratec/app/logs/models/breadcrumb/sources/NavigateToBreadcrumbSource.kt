/*
 * Describes navigation to a single Cicerone screen. As a data class it compares by screen,
 * timestamp and extra data, and prefix gives its label.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.github.terrakok.cicerone.Screen

import java.util.Date

data class NavigateToBreadcrumbSource(
    override val screen: Screen,
    override val timestamp: Date? = null,
    override val additionalData: Map<String, Any> = emptyMap()
) : ScreenBreadcrumbSource(
    screen = screen,
    timestamp = timestamp,
    additionalData = additionalData
) {

    override fun prefix(): String = "Navigate to"

}
