/*
 * Turns a local-video-stream-added source into an INFO breadcrumb in the VOX category. The
 * source's call and video stream can both be absent. prepareContext chooses one of two key
 * layouts, depending on whether a call is present. It fills a missing stream id with "[NONE]".
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxLocalVideoStreamAddedBreadcrumbSource

class VoxLocalVideoStreamAddedBreadcrumbSourceBuilder(
    private val source: VoxLocalVideoStreamAddedBreadcrumbSource,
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
        // Resolved once, before the branch, so both layouts share it; a null stream or a null id
        // both give "[NONE]".
        val videoStreamId = source.videoStream?.videoStreamId ?: "[NONE]"
        val additionalData = source.additionalData
        // Without a call, a single "call" key set to "[NONE]" replaces callId, callDuration,
        // isAudioSending and isVideoEnabled, so anything reading the map must handle both key
        // sets.
        return if (call == null) {
            buildMap {
                put("call", "[NONE]")
                put("videoStreamId", videoStreamId)
                put("additionalData", additionalData.ifEmpty { "[NONE]" })
            }
        } else {
            // With a call, its four fields come first, followed by the same videoStreamId and
            // additionalData entries as the other branch.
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
