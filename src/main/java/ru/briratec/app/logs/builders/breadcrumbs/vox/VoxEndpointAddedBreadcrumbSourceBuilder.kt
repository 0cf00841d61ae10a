/*
 * Builds an INFO-level, VOX-category AppBreadcrumb from a VoxEndpointAddedBreadcrumbSource,
 * flattening the call and the endpoint into the context map.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxEndpointAddedBreadcrumbSource

class VoxEndpointAddedBreadcrumbSourceBuilder(
    private val source: VoxEndpointAddedBreadcrumbSource
) : BreadcrumbSourceBuilder {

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
        // Both call and endpoint are read without null checks, so this builder has no placeholder
        // branch. Only an empty additionalData is swapped for "[NONE]", and endpointId is added as
        // the last entry.
        return mapOf(
            "callId" to source.call.callId,
            "callDuration" to source.call.callDuration,
            "isAudioSending" to source.call.isAudioSending,
            "isVideoEnabled" to source.call.isVideoEnabled,
            "additionalData" to source.additionalData.ifEmpty { "[NONE]" },
            "endpointId" to source.endpoint.endpointId
        )
    }
}
