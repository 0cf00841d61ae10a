package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.ReceiveMessageResponse

@Serializable
data class ReceiveMessageResponseDto(
    val operation: String? = null,
    val message: ChatMessageInfoDto
) {
    /**
     * The nested message is converted to its domain form here, not passed through as the DTO.
     */
    fun toDomain() = ReceiveMessageResponse(operation, message.toDomain())
}
