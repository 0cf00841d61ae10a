/*
 * Suspend operations for chat data. They load a dialog page, store a message, upload an attachment
 * part, and download images or files, where each download returns a String.
 */
package ru.briratec.superapp.domain.chat

import okhttp3.MultipartBody
import ru.briratec.superapp.domain.chat.model.ChatDialogIdInfo
import ru.briratec.superapp.domain.chat.model.ChatMessageInfo
import ru.briratec.superapp.domain.common.FileDownloadType

interface ChatDataSource {

    suspend fun getChatDialogId(
        id: String,
        includeSystem: Boolean = true,
        limit: Int,
        beforeMessageId: String?
    ): ChatDialogIdInfo

    suspend fun saveChatMessage(message: ChatMessageInfo)

    suspend fun sendAttachment(
        multipartBody: MultipartBody.Part
    ): ChatMessageInfo.Attachment

    suspend fun downloadAttachmentImage(imageUrl: String, fileName: String): String

    /**
     * mimeType defaults to the MIME type of FileDownloadType.ALL; the PDF download use case passes
     * its own value.
     */
    suspend fun downloadAttachmentFile(
        fileUrl: String,
        fileName: String,
        mimeType: String = FileDownloadType.ALL.toMimeType()
    ): String
}
