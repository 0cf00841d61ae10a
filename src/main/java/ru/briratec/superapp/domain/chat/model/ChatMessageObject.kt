/*
 * Event payload of a message: the event type is required, while the id, text, linked entity and
 * buttons may all be null.
 */
package ru.briratec.superapp.domain.chat.model

data class ChatMessageObject(
    val eventId: Int?,
    val text: String?,
    val entityType: ChatMessageEntityType?,
    val entityId: String?,
    val type: ChatMessageEventType,
    val buttons: List<ChatMessageButtonsInfo>? = null
)
