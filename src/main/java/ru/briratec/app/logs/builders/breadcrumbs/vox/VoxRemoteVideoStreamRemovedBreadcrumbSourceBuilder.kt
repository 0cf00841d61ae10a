/*
 * Turns a remote-video-stream-removed event source into a VOX-category INFO breadcrumb with the
 * source's title and timestamp. Its prepareContext mirrors the stream-added builder: the key set
 * depends on whether managedCall is present, and a missing stream, a missing endpoint or an empty
 * additionalData is written as "[NONE]".
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxRemoteVideoStreamRemovedBreadcrumbSource

class VoxRemoteVideoStreamRemovedBreadcrumbSourceBuilder(
    private val source: VoxRemoteVideoStreamRemovedBreadcrumbSource,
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

        // A null managedCall yields four keys ("call", "videoStreamId", "endpointId",
        // "additionalData"); otherwise there are seven, with callId, callDuration, isAudioSending
        // and isVideoEnabled in place of "call".
        if (source.managedCall == null) {
            return mapOf(
                "call" to "[NONE]",
                "videoStreamId" to (source.videoStream?.videoStreamId ?: "[NONE]"),
                "endpointId" to (source.endpoint?.endpointId ?: "[NONE]"),
                "additionalData" to additionalData.ifEmpty { "[NONE]" },
            )
        }
        // Past the early return, managedCall is read as non-null with no further checks.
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
