/*
 * Has the same fields as NewChainBreadcrumbSource but a different label. Because data class
 * equality checks the type, equal screen lists in the two classes never compare equal.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.github.terrakok.cicerone.Screen

import java.util.Date

data class NewRootChainBreadcrumbSource(
    override val screens: List<Screen>,
    override val timestamp: Date? = null,
    override val additionalData: Map<String, Any> = emptyMap()
) : ScreensBreadcrumbSource(
    screens = screens,
    timestamp = timestamp,
    additionalData = additionalData
) {

    override fun prefix(): String = "New root chain"

}
