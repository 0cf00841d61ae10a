/*
 * Turns a no-audio-signal source into an INFO breadcrumb in the VOX category. Its context holds
 * the call's four fields, the level's name and additionalData, in that order.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxNoAudioSignalBreadcrumbSource

class VoxNoAudioSignalBreadcrumbSourceBuilder(
    private val source: VoxNoAudioSignalBreadcrumbSource,
) : BreadcrumbSourceBuilder {
    /**
     * The timestamp comes from the source, so the breadcrumb records when the event happened, not
     * when build ran.
     */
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
            put("level", source.level.name)

            val additionalData = source.additionalData
            // "[NONE]" stands in for an empty additionalData, keeping the key present in every
            // context.
            put("additionalData", additionalData.ifEmpty { "[NONE]" })
        }
}
