package ru.briratec.superapp.data.net.call.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.call.model.CallCustomData
import ru.briratec.superapp.domain.call.model.ConferenceCallSettings

@Serializable
data class ConferenceInfoDto(
    val id: String,
    val role: String,
    val me: String,
    val interlocutor: String,
) {
    /**
     * The id is the conference to call; role, me and interlocutor pass unchanged.
     */
    fun toDomain() = ConferenceCallSettings(
        conferenceId = id,
        callCustomData = CallCustomData(
            role = role,
            me = me,
            interlocutor = interlocutor,
        )
    )
}
