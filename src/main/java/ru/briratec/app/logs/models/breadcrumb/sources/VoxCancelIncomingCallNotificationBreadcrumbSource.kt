/*
 * Breadcrumb source for cancelling an incoming call notification, carrying no call, only a
 * timestamp and extra data.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import java.util.Date

data class VoxCancelIncomingCallNotificationBreadcrumbSource(
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
) : VoxBreadcrumbSource(timestamp = timestamp, additionalData = additionalData) {
    /**
     * The same constant title for every instance.
     */
    override fun title() = "VOX_CANCEL_INCOMING_CALL_NOTIFICATION"
}
