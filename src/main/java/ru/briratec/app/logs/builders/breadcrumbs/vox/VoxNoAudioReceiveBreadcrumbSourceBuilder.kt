/*
 * Turns a no-audio-receive source into an INFO breadcrumb in the VOX category. prepareContext's
 * context names the call, the level, the audio stream and the endpoint involved, then appends
 * additionalData.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxNoAudioReceiveBreadcrumbSource

class VoxNoAudioReceiveBreadcrumbSourceBuilder(
    private val source: VoxNoAudioReceiveBreadcrumbSource,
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
            // The level goes in by name; the breadcrumb's own level remains INFO.
            put("level", source.level.name)
            // The next two entries identify which audio stream and which endpoint the event refers
            // to, by their ids.
            put("audioStreamId", source.audioStream.audioStreamId)
            put("endpointId", source.endpoint.endpointId)

            val additionalData = source.additionalData
            // An empty additionalData is replaced by "[NONE]", so the key is always present with a
            // non-empty value.
            put("additionalData", additionalData.ifEmpty { "[NONE]" })
        }
}
