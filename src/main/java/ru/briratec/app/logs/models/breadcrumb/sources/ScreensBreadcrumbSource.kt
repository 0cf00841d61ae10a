/*
 * Sealed base for navigation breadcrumbs that involve a list of Cicerone screens, passing
 * timestamp and extra data up to NavigationBreadcrumbSource.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.github.terrakok.cicerone.Screen
import java.util.Date

sealed class ScreensBreadcrumbSource(
    open val screens: List<Screen>,
    override val timestamp: Date?,
    override val additionalData: Map<String, Any> = emptyMap(),
) : NavigationBreadcrumbSource(timestamp, additionalData)
