/*
 * Builds an INFO-level, VOX-category AppBreadcrumb from a VoxEndpointRemovedBreadcrumbSource.
 * prepareContext() logs the endpoint id and the managed call, and either of them may be absent.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxEndpointRemovedBreadcrumbSource

class VoxEndpointRemovedBreadcrumbSourceBuilder(
    private val source: VoxEndpointRemovedBreadcrumbSource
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
        // Two separate fallbacks apply. A null endpoint logs endpointId = "[NONE]" in either
        // branch, and a null managedCall replaces the four call fields with call = "[NONE]". With
        // neither present, the context is endpointId=[NONE], call=[NONE], and additionalData as
        // given or [NONE].
        return source.managedCall?.let {
            mapOf(
                "endpointId" to (source.endpoint?.endpointId ?: "[NONE]"),
                "callId" to it.callId,
                "callDuration" to it.callDuration,
                "isAudioSending" to it.isAudioSending,
                "isVideoEnabled" to it.isVideoEnabled,
                "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
            )
        } ?: mapOf(
            "endpointId" to (source.endpoint?.endpointId ?: "[NONE]"),
            "call" to "[NONE]",
            "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
        )
    }
}
