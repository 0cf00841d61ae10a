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
     * Maps me to callerPhone and interlocutor to receiverPhone, so the local user is always the
     * caller; role passes unchanged.
     */
    fun toDomain() = ConferenceCallSettings(
        id = id,
        customData = CallCustomData(
            role = role,
            callerPhone = me,
            receiverPhone = interlocutor,
        )
    )
}
