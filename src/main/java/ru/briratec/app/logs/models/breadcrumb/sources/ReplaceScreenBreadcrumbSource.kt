/*
 * Describes a screen-replacement navigation event as a data class that passes its screen, optional
 * timestamp and extra data to ScreenBreadcrumbSource.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.github.terrakok.cicerone.Screen
import java.util.Date

data class ReplaceScreenBreadcrumbSource(
    override val screen: Screen,
    override val timestamp: Date? = null,
    override val additionalData: Map<String, Any> = emptyMap(),
) : ScreenBreadcrumbSource(
    screen = screen,
    timestamp = timestamp,
    additionalData = additionalData,
) {
    /**
     * Fixed label text for this event; the timestamp defaults to null.
     */
    override fun prefix() = "Replace screen"
}
