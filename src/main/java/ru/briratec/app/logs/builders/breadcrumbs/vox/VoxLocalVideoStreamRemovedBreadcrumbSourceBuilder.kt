/*
 * Turns a local-video-stream-removed source into an INFO breadcrumb in the VOX category. The
 * source may lack a call or a video stream. prepareContext branches on the call and substitutes
 * "[NONE]" for a missing stream id, so it never stores a null value.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxLocalVideoStreamRemovedBreadcrumbSource

class VoxLocalVideoStreamRemovedBreadcrumbSourceBuilder(
    private val source: VoxLocalVideoStreamRemovedBreadcrumbSource,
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

    private fun prepareContext(): Map<String, Any> {
        val call = source.call
        // Computed before branching so both layouts use it; a null stream or null id yields
        // "[NONE]" because the map cannot hold null.
        val videoStreamId = source.videoStream?.videoStreamId ?: "[NONE]"
        val additionalData = source.additionalData
        // When call is null, only three keys appear: "call" set to "[NONE]", videoStreamId and
        // additionalData; none of the per-call keys exist in this case.
        return if (call == null) {
            buildMap {
                put("call", "[NONE]")
                put("videoStreamId", videoStreamId)
                put("additionalData", additionalData.ifEmpty { "[NONE]" })
            }
        } else {
            // When call is present, callId, callDuration, isAudioSending and isVideoEnabled
            // precede the shared videoStreamId and additionalData entries.
            buildMap {
                put("callId", call.callId)
                put("callDuration", call.callDuration)
                put("isAudioSending", call.isAudioSending)
                put("isVideoEnabled", call.isVideoEnabled)
                put("videoStreamId", videoStreamId)
                put("additionalData", additionalData.ifEmpty { "[NONE]" })
            }
        }
    }
}
