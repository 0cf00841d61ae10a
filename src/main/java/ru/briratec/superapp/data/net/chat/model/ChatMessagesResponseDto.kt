/*
 * Holds one deserialized page of chat messages plus a flag saying whether more pages exist.
 */
package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.ChatMessagesInfo

@Serializable
data class ChatMessagesResponseDto(
    val messages: List<ChatMessageInfoDto>? = null,
    val hasNextMessages: Boolean
) {
    /**
     * An absent messages list stays null here rather than becoming empty.
     */
    fun toDomain(): ChatMessagesInfo = ChatMessagesInfo(
        messages = messages?.map { it.toDomain() },
        hasNextMessages = hasNextMessages,
    )
}
