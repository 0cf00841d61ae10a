/*
 * Describes an invalid auth header event with two flags: whether the header existed and whether it
 * was a bearer header. It always passes a null timestamp up.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

class InvalidAuthHeaderBreadcrumbSource(
    override val additionalData: Map<String, Any> = emptyMap(),
    val isAuthHeaderExists: Boolean,
    val isAuthHeaderBearer: Boolean
) : BreadcrumbSource(timestamp = null, additionalData = additionalData) {

    fun prefix(): String = "Invalid auth header"

}
