/*
 * Bundles new chat messages with whether the list should scroll to its start.
 */
package ru.briratec.superapp.ui.chat.model

data class ChatNewMessageInfo(
    val messages: List<ChatMessageInfoUi>,
    val scrollToStartWhenAdded: Boolean
)
