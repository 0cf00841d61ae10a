/*
 * Adapts a chat message to the chat list UI as a mutable data holder, and converts it back to the
 * domain model. It implements both IChatMessage and the chatkit MessageContentType, so the list
 * adapter can read its id, text, user and creation time. The creation time is kept apart from the
 * constructor and must be set with setCreatedAtFromDate after construction; until then it holds
 * the time the object was created. Attachments carry UI-only state (selection, upload source, load
 * state) that is lost in the conversion back to the domain model.
 */
package ru.briratec.superapp.ui.chat.model

import android.net.Uri
import com.stfalcon.chatkit.commons.models.MessageContentType
import java.io.InputStream
import java.util.Date
import ru.briratec.superapp.data.net.chat.model.ChatMessageInfoType
import ru.briratec.superapp.domain.chat.model.ChatMessageInfo
import ru.briratec.superapp.domain.chat.model.ChatMessageObject
import ru.briratec.superapp.domain.chat.model.IChatMessage
import ru.briratec.superapp.domain.chat.model.IChatUser
import ru.briratec.superapp.ui.common.AttachmentLoadState
import ru.briratec.superapp.ui.utils.UtcDate

data class ChatMessageInfoUi(
    val messageId: String,
    val dialogId: String?,
    var sender: IChatUser,
    val message: String?,
    val isSystem: Boolean = false,
    val type: ChatMessageInfoType,
    var viewedByCurrentUser: Boolean = false,
    val obj: ChatMessageObject? = null,
    var attachments: List<AttachmentUi>? = null,
    val isLoading: Boolean = false
) : IChatMessage, MessageContentType {
    /**
     * Not a constructor parameter, so it is left out of the data class's equals, hashCode and
     * copy; a copy gets a fresh current time.
     */
    private var createdAtDate: UtcDate = UtcDate.now()

    override fun getId(): String {
        return messageId
    }

    override fun getText(): String? {
        return message
    }

    override fun getUser(): IChatUser {
        return sender
    }

    fun setCreatedAtFromDate(date: UtcDate?) {
        // A null date falls back to the current time rather than keeping the earlier value.
        createdAtDate = date ?: UtcDate.now()
    }

    fun getCreatedAtAsDate(): UtcDate {
        return createdAtDate
    }

    override fun getCreatedAt(): Date {
        // The chatkit interface needs java.util.Date, so the stored UTC epoch milliseconds are
        // wrapped on every call.
        return Date(createdAtDate.epochMs)
    }

    fun toDomain(): ChatMessageInfo {
        return ChatMessageInfo(
            dialogId = dialogId,
            messageId = messageId,
            sender = sender,
            message = message,
            isSystem = isSystem,
            type = type,
            viewedByCurrentUser = viewedByCurrentUser,
            obj = obj,
            createDate = createdAtDate.format(UtcDate.DateFormat.local_iso_date),
            attachments = attachments?.map { it.toDomain() }
        )
    }

    fun selectAttachment(attachmentUrl: String) {
        attachments?.forEach {
            // Selection is exclusive: every attachment whose fileUrl equals the argument is
            // selected and all others are cleared, so an unknown url deselects everything.
            it.isSelected = (it.fileUrl == attachmentUrl)
        }
    }

    // Placeholder items (first message, paging loader) use these ids
    fun isNotLocalContentMessage(): Boolean {
        return messageId != "CONTENT_TYPE_FIRST_MESSAGE" && messageId != "CONTENT_TYPE_PAGING_LOADING"
    }

    data class AttachmentUi(
        val fileId: String? = null,
        var fileUrl: String? = null,
        val fileName: String? = null,
        val mimeType: String? = null,
        val previewUrl: String? = null,
        var isSelected: Boolean = false,
        var uploadedUri: Uri? = null,
        var uploadedInputStream: InputStream? = null,
        var state: AttachmentLoadState = AttachmentLoadState.DEFAULT
    ) {
        fun isImage(): Boolean {
            // fileName is used only when fileUrl is null, and the check ignores case: a fileUrl of
            // "a/PHOTO.JPG" is an image, "a/doc.pdf" is not.
            val url = fileUrl?.lowercase() ?: fileName?.lowercase() ?: return false
            return url.lowercase().endsWith(".jpg")
                    || url.endsWith(".png")
                    || url.endsWith(".jpeg")
        }

        companion object {
            /**
             * Builds an attachment for a file still being uploaded: it has no fileId or fileUrl
             * yet, only the local uri and the LOADING state.
             */
            fun createLoadingAttachment(uri: Uri, fileName: String?, fileMimeType: String?): AttachmentUi {
                return AttachmentUi(
                    fileName = fileName,
                    mimeType = fileMimeType,
                    uploadedUri = uri,
                    state = AttachmentLoadState.LOADING
                )
            }
        }

        /**
         * Only the server-side fields are carried over; isSelected, uploadedUri,
         * uploadedInputStream and state are dropped.
         */
        fun toDomain(): ChatMessageInfo.Attachment {
            return ChatMessageInfo.Attachment(
                fileId = fileId,
                fileUrl = fileUrl,
                fileName = fileName,
                mimeType = mimeType,
                previewUrl = previewUrl
            )
        }
    }
}
