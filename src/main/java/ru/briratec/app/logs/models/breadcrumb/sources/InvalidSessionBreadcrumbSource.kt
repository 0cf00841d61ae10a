/*
 * Describes an invalid session event that carries the current Session. It always hands the base
 * class a null timestamp.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import ru.briratec.superapp.domain.session.Session

class InvalidSessionBreadcrumbSource(
    override val additionalData: Map<String, Any> = emptyMap(),
    val currentSession: Session
) : BreadcrumbSource(timestamp = null, additionalData = additionalData) {
    fun prefix(): String = "Invalid session"
}
