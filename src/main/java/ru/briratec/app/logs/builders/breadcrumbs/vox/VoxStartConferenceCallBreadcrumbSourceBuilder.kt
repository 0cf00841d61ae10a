/*
 * Turns a conference-call start event source into a VOX-category INFO breadcrumb with the source's
 * title and timestamp. prepareContext always records sendVideo and the conference id, falling back
 * to "[NONE]" when conferenceCallSettings has no id, and adds the call's fields only when
 * managedCall is present.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxStartConferenceCallBreadcrumbSource

class VoxStartConferenceCallBreadcrumbSourceBuilder(
    private val source: VoxStartConferenceCallBreadcrumbSource,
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

        // Without a managed call, "call" is set to "[NONE]" instead of the four call fields, so
        // the map has four keys here and seven in the other branch.
        if (source.managedCall == null)return mapOf(
            "sendVideo" to source.sendVideo,
            "call" to "[NONE]",
            "conferenceId" to (source.conferenceCallSettings.conferenceId ?: "[NONE]"),
            "additionalData" to additionalData.ifEmpty { "[NONE]" },
        )

        return mapOf(
            "sendVideo" to source.sendVideo,
            "callId" to source.managedCall.callId,
            "callDuration" to source.managedCall.callDuration,
            "isAudioSending" to source.managedCall.isAudioSending,
            "isVideoEnabled" to source.managedCall.isVideoEnabled,
            "conferenceId" to (source.conferenceCallSettings.conferenceId ?: "[NONE]"),
            "additionalData" to additionalData.ifEmpty { "[NONE]" },
        )
    }
}
