/*
 * Turns a high-media-latency source into an INFO breadcrumb in the VOX category. build takes the
 * message and timestamp straight from the source and gets its context from prepareContext.
 * prepareContext reads the call's details, the source level and the measured latency into one map.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxHighMediaLatencyBreadcrumbSource

class VoxHighMediaLatencyBreadcrumbSourceBuilder(
    private val source: VoxHighMediaLatencyBreadcrumbSource,
) : BreadcrumbSourceBuilder {
    /**
     * The breadcrumb's own level is fixed at INFO whatever the source reports; source.level only
     * reaches the context, as its name.
     */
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
            put("level", source.level.name)
            put("latency", source.latency)

            val additionalData = source.additionalData
            // An empty additionalData is replaced by the "[NONE]" marker, so this key is present
            // in every context this builder produces.
            put("additionalData", additionalData.ifEmpty { "[NONE]" })
        }
}
