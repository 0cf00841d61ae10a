/*
 * Sealed base for navigation breadcrumbs about one Cicerone screen, so every subclass must be
 * declared in this package and module.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.github.terrakok.cicerone.Screen
import java.util.Date

sealed class ScreenBreadcrumbSource(
    open val screen: Screen,
    override val timestamp: Date?,
    override val additionalData: Map<String, Any> = emptyMap(),
) : NavigationBreadcrumbSource(timestamp, additionalData)
