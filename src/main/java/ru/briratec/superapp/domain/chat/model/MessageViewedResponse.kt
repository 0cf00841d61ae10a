/*
 * Carries a user id, a message id and a nullable operation string.
 */
package ru.briratec.superapp.domain.chat.model

data class MessageViewedResponse(
    val operation: String?,
    val userId: String,
    val messageId: String
)
