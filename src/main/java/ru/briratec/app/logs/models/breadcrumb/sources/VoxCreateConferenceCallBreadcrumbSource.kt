/*
 * Breadcrumb source for creating a conference call, capturing its settings, whether video is sent
 * and a possibly null managed call.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall

import java.util.Date

import ru.briratec.superapp.domain.call.model.ConferenceCallSettings

/**
 * conferenceCallSettings and sendVideo have no defaults, so each must be passed.
 */
data class VoxCreateConferenceCallBreadcrumbSource(
    val conferenceCallSettings: ConferenceCallSettings,
    val sendVideo: Boolean,
    val managedCall: ICall?,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap()
) : VoxBreadcrumbSource(timestamp = timestamp, additionalData = additionalData) {
    override fun title() = "VOX_CREATE_CONFERENCE_CALL"
}
