/*
 * Turns a no-video-receive event source into an INFO breadcrumb in the VOX category, carrying the
 * source's title and timestamp. build passes the AppBreadcrumb constructor its values in a fixed
 * order, and prepareContext flattens the call, level, video stream and endpoint into one
 * string-keyed context map.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxNoVideoReceiveBreadcrumbSource

class VoxNoVideoReceiveBreadcrumbSourceBuilder(
    private val source: VoxNoVideoReceiveBreadcrumbSource,
): BreadcrumbSourceBuilder {
    override fun build(): AppBreadcrumb = AppBreadcrumb(
        source.title(),
        AppBreadcrumb.Type.INFO,
        AppBreadcrumb.Category.VOX,
        LogLevel.INFO,
        prepareContext(),
        source.timestamp
    )

    /**
     * Builds an insertion-ordered map in which an empty additionalData is stored as the string
     * "[NONE]", so that key always has a visible value.
     */
    private fun prepareContext(): Map<String, Any> {
        val additionalData = source.additionalData
        return mapOf(
            "callId" to source.call.callId,
            "callDuration" to source.call.callDuration,
            "isAudioSending" to source.call.isAudioSending,
            "isVideoEnabled" to source.call.isVideoEnabled,
            "level" to source.level.name,
            "videoStreamId" to source.videoStream.videoStreamId,
            "endpointId" to source.endpoint.endpointId,
            "additionalData" to additionalData.ifEmpty { "[NONE]" },
        )
    }
}
