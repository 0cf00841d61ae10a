/*
 * Turns an incoming-call source into an INFO breadcrumb in the VOX category. prepareContext puts
 * the call's fields, the headers, the video flag and additionalData into the context.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxIncomingCallBreadcrumbSource

class VoxIncomingCallBreadcrumbSourceBuilder(
    private val source: VoxIncomingCallBreadcrumbSource,
) : BreadcrumbSourceBuilder {
    override fun build(): AppBreadcrumb =
        AppBreadcrumb(
            message = source.title(),
            type = AppBreadcrumb.Type.INFO,
            category = AppBreadcrumb.Category.VOX,
            level = LogLevel.INFO,
            context = prepareContext(),
            timestamp = source.timestamp,
        )

    private fun prepareContext(): Map<String, Any> =
        buildMap {
            put("callId", source.call.callId)
            put("callDuration", source.call.callDuration)
            put("isAudioSending", source.call.isAudioSending)
            put("isVideoEnabled", source.call.isVideoEnabled)

            val headers = source.headers
            // The map is typed Map<String, Any>, so a null headers value cannot be stored and
            // "[NONE]" takes its place; non-null headers go in as they are.
            put("headers", headers ?: "[NONE]")
            put("hasVideo", source.hasVideo)

            // An empty additionalData likewise becomes "[NONE]", so both this key and headers are
            // always present.
            put("additionalData", source.additionalData.ifEmpty { "[NONE]" })
        }
}
