/*
 * Builds an INFO-level, VOX-category AppBreadcrumb from a VoxCodecMismatchBreadcrumbSource.
 * build() takes the message from the source's title() and its timestamp, and hands the context to
 * prepareContext(), which flattens the call fields and codec details into one map.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxCodecMismatchBreadcrumbSource

class VoxCodecMismatchBreadcrumbSourceBuilder(
    private val source: VoxCodecMismatchBreadcrumbSource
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
        // The call is read here without a null check, and level is logged by its name. A null
        // sendCodec becomes "NONE" without brackets, and an empty additionalData becomes "[NONE]",
        // so every value fits Map<String, Any> without nulls.
        return mapOf(
            "callId" to source.call.callId,
            "callDuration" to source.call.callDuration,
            "isAudioSending" to source.call.isAudioSending,
            "isVideoEnabled" to source.call.isVideoEnabled,
            "level" to source.level.name,
            "sendCodec" to (source.sendCodec ?: "NONE"),
            "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
        )
    }
}
