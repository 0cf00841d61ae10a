/*
 * Turns an ICE-disconnected source into an INFO breadcrumb in the VOX category. build takes the
 * message and timestamp from the source and the context from prepareContext.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxIceDisconnectedBreadcrumbSource

class VoxIceDisconnectedBreadcrumbSourceBuilder(
    private val source: VoxIceDisconnectedBreadcrumbSource,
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

    /**
     * buildMap keeps insertion order, so the entries read as the call's four fields, then level,
     * then additionalData.
     */
    private fun prepareContext(): Map<String, Any> =
        buildMap {
            put("callId", source.call.callId)
            put("callDuration", source.call.callDuration)
            put("isAudioSending", source.call.isAudioSending)
            put("isVideoEnabled", source.call.isVideoEnabled)
            // Stores the level's name rather than the level object, so the value is a plain
            // string; the breadcrumb itself stays at INFO.
            put("level", source.level.name)

            val additionalData = source.additionalData
            put("additionalData", additionalData.ifEmpty { "[NONE]" })
        }
}
