/*
 * Holds a mutable paging cursor and a nullable flag for further messages.
 */
package ru.briratec.superapp.ui.chat.model

data class ChatMessagesPagingData(
    var beforeMessageId: String? = null,
    var hasNextMessage: Boolean? = null
)
