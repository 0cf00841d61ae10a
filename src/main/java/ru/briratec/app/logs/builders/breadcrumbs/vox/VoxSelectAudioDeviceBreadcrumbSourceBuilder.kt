/*
 * Turns an audio-device selection event source into a VOX-category INFO breadcrumb whose context,
 * built by prepareContext, holds only the selected device's name and the additional data, with
 * "[NONE]" when that data is empty.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxSelectAudioDeviceBreadcrumbSource

class VoxSelectAudioDeviceBreadcrumbSourceBuilder(
    private val source: VoxSelectAudioDeviceBreadcrumbSource,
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
        // The device is recorded by its name, so the map holds a string for it rather than the
        // device object.
        return mapOf(
            "audioDevice" to source.audioDevice.name,
            "additionalData" to additionalData.ifEmpty { "[NONE]" },
        )
    }
}
