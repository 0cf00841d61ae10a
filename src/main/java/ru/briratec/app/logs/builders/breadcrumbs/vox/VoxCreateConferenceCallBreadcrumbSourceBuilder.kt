/*
 * Builds an INFO-level, VOX-category AppBreadcrumb from a VoxCreateConferenceCallBreadcrumbSource.
 * build() copies the title and timestamp, and prepareContext() logs the sendVideo flag and the
 * conference id, plus either the managed call's details or a placeholder.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxCreateConferenceCallBreadcrumbSource

class VoxCreateConferenceCallBreadcrumbSourceBuilder(
    private val source: VoxCreateConferenceCallBreadcrumbSource,
) : BreadcrumbSourceBuilder {

    override fun build(): AppBreadcrumb {
        return AppBreadcrumb(
            message = source.title(),
            type = AppBreadcrumb.Type.INFO,
            category = AppBreadcrumb.Category.VOX,
            level = LogLevel.INFO,
            context = prepareContext(),
            timestamp = source.timestamp
        )
    }

    private fun prepareContext(): Map<String, Any> {
        // Both branches keep sendVideo, conferenceId and additionalData, and only the call fields
        // differ. A null conferenceId in conferenceCallSettings logs "[NONE]". With no managedCall
        // the four call fields collapse to call = "[NONE]", for example sendVideo=true,
        // call=[NONE], conferenceId=[NONE], additionalData=[NONE].
        return source.managedCall?.let {
            mapOf(
                "sendVideo" to source.sendVideo,
                "callId" to it.callId,
                "callDuration" to it.callDuration,
                "isAudioSending" to it.isAudioSending,
                "isVideoEnabled" to it.isVideoEnabled,
                "conferenceId" to (source.conferenceCallSettings.conferenceId ?: "[NONE]"),
                "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
            )
        } ?: mapOf(
            "sendVideo" to source.sendVideo,
            "call" to "[NONE]",
            "conferenceId" to (source.conferenceCallSettings.conferenceId ?: "[NONE]"),
            "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
        )
    }
}
