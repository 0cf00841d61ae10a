/*
 * Builds an INFO-level, VOX-category AppBreadcrumb from a VoxHangupBreadcrumbSource, copying its
 * title and timestamp and logging the managed call's state as context.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxHangupBreadcrumbSource

class VoxHangupBreadcrumbSourceBuilder(
    private val source: VoxHangupBreadcrumbSource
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
        // With a managedCall, the context lists callId, callDuration, isAudioSending,
        // isVideoEnabled and additionalData. Without one, it holds only call = "[NONE]" and
        // additionalData, and an empty additionalData also becomes "[NONE]", so no value in the
        // Map<String, Any> is null.
        return source.managedCall?.let {
            mapOf(
                "callId" to it.callId,
                "callDuration" to it.callDuration,
                "isAudioSending" to it.isAudioSending,
                "isVideoEnabled" to it.isVideoEnabled,
                "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
            )
        } ?: mapOf(
            "call" to "[NONE]",
            "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
        )
    }
}
