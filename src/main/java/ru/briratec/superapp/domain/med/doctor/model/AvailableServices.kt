/*
 * Three java.io.Serializable flags for audio, chat and video availability; default() sets all
 * three false.
 */
package ru.briratec.superapp.domain.med.doctor.model

import java.io.Serializable

data class AvailableServices(
    val hasAudio: Boolean,
    val hasChat: Boolean,
    val hasVideo: Boolean,
): Serializable {
    companion object {
        fun default() = AvailableServices(false, false, false)
    }
}
