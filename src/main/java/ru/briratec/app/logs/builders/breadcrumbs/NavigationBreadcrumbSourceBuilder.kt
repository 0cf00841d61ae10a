/*
 * Turns a navigation source into an INFO-level AppBreadcrumb of navigation type and routing
 * category, with a message shaped by the source kind and the source's own timestamp.
 */
package ru.briratec.app.logs.builders.breadcrumbs

import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.BackToBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.ExitBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.FinishChainBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.NavigationBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.ScreenBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.ScreensBreadcrumbSource

class NavigationBreadcrumbSourceBuilder(
    val source: NavigationBreadcrumbSource
) : BreadcrumbSourceBuilder {

    /**
     * An empty additionalData is stored as "[NONE]", so the "additionalData" entry is always
     * present.
     */
    override fun build(): AppBreadcrumb = AppBreadcrumb(
        prepareMessage(),
        AppBreadcrumb.Type.NAVIGATION,
        AppBreadcrumb.Category.ROUTING,
        LogLevel.INFO,
        mapOf(
            "additionalData" to (source.additionalData.takeIf { it.isNotEmpty() }
                ?: "[NONE]")
        ),
        source.timestamp
    )

    /**
     * With no else branch, these five kinds are all the navigation sources; screens a and b give
     * the prefix plus ":a->b", and BackTo without a screen or screenKey gives only the prefix.
     */
    private fun prepareMessage(): String = when (source) {
        is ScreenBreadcrumbSource -> "${source.prefix()}:${source.screen.screenKey}"
        is ScreensBreadcrumbSource -> "${source.prefix()}:${source.screens.joinToString("->")}"
        is BackToBreadcrumbSource -> source.screen?.screenKey?.let {
            "${source.prefix()}:$it"
        } ?: source.prefix()

        is FinishChainBreadcrumbSource,
        is ExitBreadcrumbSource
            -> source.prefix()
    }
}
