/*
 * Builds an INFO-level, VOX-category AppBreadcrumb from a VoxContinueCallBreadcrumbSource. Title
 * and timestamp are copied directly, and prepareContext() chooses the context map according to
 * whether the source carries a managed call.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxContinueCallBreadcrumbSource

class VoxContinueCallBreadcrumbSourceBuilder(
    private val source: VoxContinueCallBreadcrumbSource,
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
        // When managedCall is present, its id, duration and audio and video flags are logged. When
        // it is null, the map holds call = "[NONE]" instead of those fields, so a breadcrumb with
        // no call still records the source's isVideoEnabled flag and its additional data.
        return source.managedCall?.let {
            mapOf(
                "isVideoEnabled" to source.isVideoEnabled,
                "callId" to it.callId,
                "callDuration" to it.callDuration,
                "isAudioSending" to it.isAudioSending,
                "isVideoEnabled" to it.isVideoEnabled,
                "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
            )
        } ?: mapOf(
            "isVideoEnabled" to source.isVideoEnabled,
            "call" to "[NONE]",
            "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
        )
    }
}
