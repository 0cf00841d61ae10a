/*
 * Turns a mute source into an INFO breadcrumb in the VOX category. prepareContext records the mute
 * flag whether or not the source carries a managed call. It adds the call's fields only when
 * managedCall is non-null, and otherwise marks the call as "[NONE]".
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxMuteCallBreadcrumbSource

class VoxMuteCallBreadcrumbSourceBuilder(
    private val source: VoxMuteCallBreadcrumbSource,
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

    private fun prepareContext(): Map<String, Any> {
        // Read once into a local so the null check also smart-casts it for the field reads in the
        // else branch.
        val managedCall = source.managedCall
        val additionalData = source.additionalData
        // A null managedCall gives exactly three keys: mute, "call" set to "[NONE]", and
        // additionalData.
        return if (managedCall == null) {
            buildMap {
                put("mute", source.mute)
                put("call", "[NONE]")
                put("additionalData", additionalData.ifEmpty { "[NONE]" })
            }
        } else {
            // Otherwise mute is followed by the call's id, duration, audio-sending and
            // video-enabled values, then additionalData; the "call" key is absent in this layout.
            buildMap {
                put("mute", source.mute)
                put("callId", managedCall.callId)
                put("callDuration", managedCall.callDuration)
                put("isAudioSending", managedCall.isAudioSending)
                put("isVideoEnabled", managedCall.isVideoEnabled)
                put("additionalData", additionalData.ifEmpty { "[NONE]" })
            }
        }
    }
}
