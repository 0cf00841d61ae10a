package ru.briratec.superapp.domain.call.model

import java.io.Serializable

/**
 * Conference settings with an optional conference id; user is copied from the custom data's me
 * field at construction.
 */
data class ConferenceCallSettings(
    val conferenceId: String? = null,
    val callCustomData: CallCustomData
): Serializable {
    val user = callCustomData.me
}
