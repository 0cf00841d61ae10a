/*
 * Turns a local-video-degradation source into an INFO breadcrumb in the VOX category. The context
 * holds the target and actual width and height side by side. For example, a target of 1280 by 720
 * with an actual of 640 by 360 appears as four entries showing each side at half its target.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxLocalVideoDegradationBreadcrumbSource

class VoxLocalVideoDegradationBreadcrumbSourceBuilder(
    private val source: VoxLocalVideoDegradationBreadcrumbSource,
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

    private fun prepareContext(): Map<String, Any> =
        buildMap {
            put("callId", source.call.callId)
            put("callDuration", source.call.callDuration)
            put("isAudioSending", source.call.isAudioSending)
            put("isVideoEnabled", source.call.isVideoEnabled)

            // Only the level's name goes in; the breadcrumb's own level remains INFO regardless of
            // this value.
            put("level", source.level.name)
            put("targetWidth", source.targetWidth)
            put("targetHeight", source.targetHeight)
            put("actualWidth", source.actualWidth)
            put("actualHeight", source.actualHeight)

            val additionalData = source.additionalData
            // An empty additionalData is replaced by "[NONE]", so the key never carries an empty
            // value.
            put("additionalData", additionalData.ifEmpty { "[NONE]" })
        }
}
