/*
 * Describes a new chain of Cicerone screens, passed as an ordered list. The timestamp defaults to
 * null, and prefix supplies the label.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.github.terrakok.cicerone.Screen

import java.util.Date

data class NewChainBreadcrumbSource(
    override val screens: List<Screen>,
    override val timestamp: Date? = null,
    override val additionalData: Map<String, Any> = emptyMap()
) : ScreensBreadcrumbSource(
    screens = screens,
    timestamp = timestamp,
    additionalData = additionalData
) {

    override fun prefix(): String = "New chain"

}
