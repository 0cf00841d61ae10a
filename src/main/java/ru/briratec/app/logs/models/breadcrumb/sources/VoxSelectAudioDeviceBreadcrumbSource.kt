/*
 * Breadcrumb for choosing an audio device; the timestamp defaults to when the object is built and
 * the extra data defaults to an empty map.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

import com.melbevex.sdk.hardware.AudioDevice
import java.util.Date

data class VoxSelectAudioDeviceBreadcrumbSource(
    val audioDevice: AudioDevice,
    override val timestamp: Date? = Date(),
    override val additionalData: Map<String, Any> = emptyMap(),
) : VoxBreadcrumbSource(timestamp, additionalData) {
    override fun title(): String = "VOX_SELECT_AUDIO_DEVICE"
}
