/*
 * Breadcrumb for starting a conference call, holding its settings, whether video is sent, and a
 * managed call that may be null.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import java.util.Date
import ru.briratec.superapp.domain.call.model.ConferenceCallSettings

data class VoxStartConferenceCallBreadcrumbSource(
    val conferenceCallSettings: ConferenceCallSettings,
    val sendVideo: Boolean,
    val managedCall: ICall?,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap(),
) : VoxBreadcrumbSource(timestamp, additionalData) {
    override fun title(): String = "VOX_START_CONFERENCE_CALL"
}
