/*
 * Sealed base for Vox call breadcrumbs; each subclass returns a fixed title string naming its
 * event.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import java.util.Date

sealed class VoxBreadcrumbSource(
    override val timestamp: Date?,
    override val additionalData: Map<String, Any>,
) : BreadcrumbSource(timestamp, additionalData) {

    abstract fun title(): String
}
