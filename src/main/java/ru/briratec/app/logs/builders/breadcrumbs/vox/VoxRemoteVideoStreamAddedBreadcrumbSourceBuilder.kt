/*
 * Turns a remote-video-stream-added event source into a VOX-category INFO breadcrumb with the
 * source's title and timestamp. Unlike the builders whose call is always present, prepareContext
 * here handles an absent managedCall, video stream or endpoint, so the shape of the context map
 * changes with the input.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxRemoteVideoStreamAddedBreadcrumbSource

class VoxRemoteVideoStreamAddedBreadcrumbSourceBuilder(
    private val source: VoxRemoteVideoStreamAddedBreadcrumbSource,
): BreadcrumbSourceBuilder {
    override fun build(): AppBreadcrumb = AppBreadcrumb(
        source.title(),
        AppBreadcrumb.Type.INFO,
        AppBreadcrumb.Category.VOX,
        LogLevel.INFO,
        prepareContext(),
        source.timestamp
    )

    private fun prepareContext(): Map<String, Any> {
        val additionalData = source.additionalData

        // With no managedCall, a single "call" key set to "[NONE]" takes the place of the four
        // call fields, so readers of the context must handle both key sets.
        if (source.managedCall == null) {
            return mapOf(
                "call" to "[NONE]",
                "videoStreamId" to (source.videoStream?.videoStreamId ?: "[NONE]"),
                "endpointId" to (source.endpoint?.endpointId ?: "[NONE]"),
                "additionalData" to additionalData.ifEmpty { "[NONE]" },
            )
        }

        return mapOf(
            "callId" to source.managedCall.callId,
            "callDuration" to source.managedCall.callDuration,
            "isAudioSending" to source.managedCall.isAudioSending,
            "isVideoEnabled" to source.managedCall.isVideoEnabled,
            "videoStreamId" to (source.videoStream?.videoStreamId ?: "[NONE]"),
            "endpointId" to (source.endpoint?.endpointId ?: "[NONE]"),
            "additionalData" to additionalData.ifEmpty { "[NONE]" },
        )
    }
}
