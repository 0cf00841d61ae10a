/*
 * Decoded viewed-message payload, copied unchanged into MessageViewedResponse.
 */
package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.MessageViewedResponse

/**
 * An absent operation decodes as null; userId and messageId have no default, so both must be
 * present.
 */
@Serializable
data class MessageViewedResponseDto(
    val operation: String? = null,
    val userId: String,
    val messageId: String
) {
    fun toDomain() = MessageViewedResponse(operation, userId, messageId)
}
