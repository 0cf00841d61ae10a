/*
 * Deserializes dialog info, where userId is required, and maps it to DialogInfoResponse.
 */
package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.DialogInfoResponse

@Serializable
data class DialogInfoResponseDto(
        val userId: String,
        val onlineUsers: List<String?>
) {
    fun toDomain() = DialogInfoResponse(
            userId = userId,
            onlineUsers = onlineUsers.filterNotNull()
    )
}
