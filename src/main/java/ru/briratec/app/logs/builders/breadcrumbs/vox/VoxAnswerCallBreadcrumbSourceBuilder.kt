/*
 * Builds an INFO-level VOX breadcrumb for answering a call, with a context that depends on whether
 * a managed call exists. Without one it logs a "[NONE]" call marker. With one it logs the call's
 * id, duration and audio and video flags. Both shapes carry sendVideo, the conference id and
 * additional data.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxAnswerCallBreadcrumbSource

class VoxAnswerCallBreadcrumbSourceBuilder(
    private val source: VoxAnswerCallBreadcrumbSource
): BreadcrumbSourceBuilder {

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
        // Copying into a local val lets the null check below smart-cast it, so the second branch
        // reads call fields without safe calls.
        val call = source.managedCall
        if(call == null) {
            // A null conferenceId is logged as "[NONE]", since the map's values must be non-null.
            val conferenceId = source.conferenceCallSettings.conferenceId
            return mapOf(
                "sendVideo" to source.sendVideo,
                "call" to "[NONE]",
                "conferenceId" to (conferenceId ?: "[NONE]"),
                "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
            )
        }

        val conferenceId = source.conferenceCallSettings.conferenceId
        return mapOf(
            "sendVideo" to source.sendVideo,
            "callId" to call.callId,
            "callDuration" to call.callDuration,
            "isAudioSending" to call.isAudioSending,
            "isVideoEnabled" to call.isVideoEnabled,
            "conferenceId" to (conferenceId ?: "[NONE]"),
            "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
        )
    }
}
