/*
 * Holds a single chat message: its dialog, id, sender, text, kind and creation date, with an
 * optional event object and attachments. Only sender is a var, so it can be replaced after
 * construction while the other fields stay fixed.
 */
package ru.briratec.superapp.domain.chat.model

import ru.briratec.superapp.data.net.chat.model.ChatMessageInfoType

data class ChatMessageInfo(
    val dialogId: String?,
    val messageId: String,
    var sender: IChatUser,
    val message: String?,
    val isSystem: Boolean = false,
    val type: ChatMessageInfoType,
    val viewedByCurrentUser: Boolean = false,
    val obj: ChatMessageObject? = null,
    val createDate: String,
    val attachments: List<Attachment>? = null
) {
    /**
     * File reference on a message. Every field may be null, and fileUrl is a var so it can be
     * filled in later.
     */
    data class Attachment(
        val fileId: String? = null,
        var fileUrl: String? = null,
        val fileName: String? = null,
        val mimeType: String? = null,
        val previewUrl: String? = null
    )
}
