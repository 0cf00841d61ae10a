/*
 * Wraps one ChatMessageInfo together with a nullable operation string.
 */
package ru.briratec.superapp.domain.chat.model

data class ReceiveMessageResponse(
    val operation: String?,
    val message: ChatMessageInfo
)
