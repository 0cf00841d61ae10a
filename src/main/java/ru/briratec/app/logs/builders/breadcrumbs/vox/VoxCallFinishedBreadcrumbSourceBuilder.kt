/*
 * Builds an INFO-level VOX breadcrumb for a finished call, timestamped from the source, with a
 * context that depends on whether the source holds a call.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxCallFinishedBreadcrumbSource

class VoxCallFinishedBreadcrumbSourceBuilder(
    private val source: VoxCallFinishedBreadcrumbSource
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
        // A null call gives a two-entry context with a "[NONE]" call marker and additional data.
        // Otherwise the call's id, duration and audio and video flags replace the marker. The
        // local val lets the null check smart-cast.
        val call = source.call
        if(call == null) {
            return mapOf(
                "call" to "[NONE]",
                "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
            )
        }

        return mapOf(
            "callId" to call.callId,
            "callDuration" to call.callDuration,
            "isAudioSending" to call.isAudioSending,
            "isVideoEnabled" to call.isVideoEnabled,
            "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
        )
    }
}
