package ru.briratec.superapp.domain.chat.model

/**
 * value is a phone number, a method name or a URL, as type says.
 */
data class ChatMessageButtonAttribute(
    val type: ChatMessageButtonAttributeType,
    val value: String
)
