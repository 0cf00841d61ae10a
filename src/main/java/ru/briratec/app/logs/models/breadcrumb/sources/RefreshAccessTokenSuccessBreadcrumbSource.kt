/*
 * Records a successful access-token refresh as a breadcrumb with no timestamp, keeping the token
 * type and extra data.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

class RefreshAccessTokenSuccessBreadcrumbSource(
    override val additionalData: Map<String, Any> = emptyMap(),
    val tokenType: String,
) : BreadcrumbSource(null, additionalData) {
    fun prefix() = "Refresh access token success"
}
