/*
 * Builds an INFO-level, VOX-category AppBreadcrumb from a VoxEnableVideoBreadcrumbSource,
 * recording the source's isEnable flag alongside whatever managed call the source holds.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxEnableVideoBreadcrumbSource

class VoxEnableVideoBreadcrumbSourceBuilder(
    private val source: VoxEnableVideoBreadcrumbSource,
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
        // isEnable comes from the source and is logged in both branches, so the requested state is
        // recorded even without a call. It is kept separate from the call's own isVideoEnabled,
        // which appears only when managedCall is non-null. A missing call is logged as call =
        // "[NONE]".
        return source.managedCall?.let {
            mapOf(
                "isEnable" to source.isEnable,
                "callId" to it.callId,
                "callDuration" to it.callDuration,
                "isAudioSending" to it.isAudioSending,
                "isVideoEnabled" to it.isVideoEnabled,
                "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
            )
        } ?: mapOf(
            "isEnable" to source.isEnable,
            "call" to "[NONE]",
            "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
        )
    }
}
