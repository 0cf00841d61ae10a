/*
 * Summarises a dialog's latest message; the text, author and creation time may each be null.
 */
package ru.briratec.superapp.domain.chats.model

import java.time.OffsetDateTime

data class DialogLastMessageInfo(
    val text: String?,
    val author: DialogAuthorMessageInfo?,
    val createDate: OffsetDateTime?,
    val isSystem: Boolean,
    val hasFiles: Boolean,
)
