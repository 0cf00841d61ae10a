/*
 * Turns a packet-loss event source into a VOX-category INFO breadcrumb with the source's title and
 * timestamp, and a context map built by prepareContext from the call's fields, the level name and
 * the packetLoss value.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxPacketLossBreadcrumbSource

class VoxPacketLossBreadcrumbSourceBuilder(
    private val source: VoxPacketLossBreadcrumbSource,
): BreadcrumbSourceBuilder {
    override fun build(): AppBreadcrumb = AppBreadcrumb(
        source.title(),
        AppBreadcrumb.Type.INFO,
        AppBreadcrumb.Category.VOX,
        LogLevel.INFO,
        prepareContext(),
        source.timestamp
    )

    /**
     * The level is logged through its name, and an empty additionalData becomes "[NONE]", so every
     * key in the returned map holds a non-null value.
     */
    private fun prepareContext(): Map<String, Any> {
        val additionalData = source.additionalData
        return mapOf(
            "callId" to source.call.callId,
            "callDuration" to source.call.callDuration,
            "isAudioSending" to source.call.isAudioSending,
            "isVideoEnabled" to source.call.isVideoEnabled,
            "level" to source.level.name,
            "packetLoss" to source.packetLoss,
            "additionalData" to additionalData.ifEmpty { "[NONE]" },
        )
    }
}
