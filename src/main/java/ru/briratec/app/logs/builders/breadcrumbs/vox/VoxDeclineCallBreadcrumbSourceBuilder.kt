/*
 * Builds an INFO-level, VOX-category AppBreadcrumb from a VoxDeclineCallBreadcrumbSource, taking
 * the message from title() and the timestamp from the source, while prepareContext() supplies the
 * logged fields.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxDeclineCallBreadcrumbSource

class VoxDeclineCallBreadcrumbSourceBuilder(
    private val source: VoxDeclineCallBreadcrumbSource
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
        // The call is optional here. If it is present, its id, duration and audio and video flags
        // plus additionalData form a five-entry map. If it is null, the map shrinks to call =
        // "[NONE]" and additionalData, and an empty additionalData is itself logged as "[NONE]".
        return source.call?.let {
            mapOf(
                "callId" to it.callId,
                "callDuration" to it.callDuration,
                "isAudioSending" to it.isAudioSending,
                "isVideoEnabled" to it.isVideoEnabled,
                "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
            )
        } ?: mapOf(
            "call" to "[NONE]",
            "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
        )
    }
}
