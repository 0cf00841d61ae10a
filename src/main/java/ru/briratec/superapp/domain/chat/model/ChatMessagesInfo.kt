/*
 * One batch of messages, which may be null, plus a flag telling whether further messages exist.
 */
package ru.briratec.superapp.domain.chat.model

data class ChatMessagesInfo(
    val messages: List<ChatMessageInfo>?,
    val hasNextMessages: Boolean,
)
