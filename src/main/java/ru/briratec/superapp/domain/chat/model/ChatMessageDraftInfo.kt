/*
 * Pairs a chat identifier with the draft string held for it.
 */
package ru.briratec.superapp.domain.chat.model

data class ChatMessageDraftInfo(
    val chatId: String,
    val draft: String
)
