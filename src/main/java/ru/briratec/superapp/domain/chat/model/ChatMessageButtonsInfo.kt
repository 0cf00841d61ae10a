/*
 * Immutable description of one message button: title, design, action and attributes.
 */
package ru.briratec.superapp.domain.chat.model

data class ChatMessageButtonsInfo(
    val title: String,
    val design: ChatMessageButtonDesignType,
    val action: ChatMessageButtonActionType,
    val attributes: List<ChatMessageButtonAttribute>
)
