/*
 * Builds an INFO-level VOX breadcrumb for a disconnected call. It records the call's id, duration
 * and audio and video flags, whether the call was answered elsewhere, the headers and the
 * additional data.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxCallDisconnectedBreadcrumbSource

class VoxCallDisconnectedBreadcrumbSourceBuilder(
    private val source: VoxCallDisconnectedBreadcrumbSource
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
        // Unlike the connected and finished builders, this one has no null branch. source.call is
        // read directly, so it must have a non-null type, and only headers need the "[NONE]"
        // fallback.
        val headers = source.headers
        return mapOf(
            "callId" to source.call.callId,
            "callDuration" to source.call.callDuration,
            "isAudioSending" to source.call.isAudioSending,
            "isVideoEnabled" to source.call.isVideoEnabled,
            "answeredElsewhere" to source.answeredElsewhere,
            "headers" to (headers ?: "[NONE]"),
            "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
        )
    }
}
