/*
 * Captures a Vox answer-call event with its conference settings, whether video is sent and a
 * possibly null call.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.call.ICall
import java.util.Date
import ru.briratec.superapp.domain.call.model.ConferenceCallSettings

data class VoxAnswerCallBreadcrumbSource(
    val conferenceCallSettings: ConferenceCallSettings,
    val sendVideo: Boolean,
    val managedCall: ICall?,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap(),
) : VoxBreadcrumbSource(timestamp, additionalData) {

    override fun title() = "VOX_ANSWER_CALL"
}
