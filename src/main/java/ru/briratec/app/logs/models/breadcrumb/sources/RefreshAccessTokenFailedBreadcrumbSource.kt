/*
 * Records a failed access token refresh along with its Throwable. It always passes a null
 * timestamp to the base class.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

class RefreshAccessTokenFailedBreadcrumbSource(
    override val additionalData: Map<String, Any> = emptyMap(),
    val exception: Throwable
) : BreadcrumbSource(timestamp = null, additionalData = additionalData) {

    fun prefix(): String = "Refresh access token failed"

}
