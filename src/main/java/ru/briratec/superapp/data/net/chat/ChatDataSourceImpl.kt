/*
 * Implements ChatDataSource by handing each operation to one collaborator: dialog lookup goes to
 * MedicalChatService, uploads go to FileStorageService, and downloads go to FileDownloadManager.
 * Message saving does nothing. Both download methods attach an Authorization header built from the
 * current session's access token, so downloads pick up whatever session is active when they are
 * called.
 */
package ru.briratec.superapp.data.net.chat

import okhttp3.MultipartBody

import ru.briratec.superapp.data.net.download.FileDownloadManager
import ru.briratec.superapp.data.net.server.NetworkUtils
import ru.briratec.superapp.domain.chat.ChatDataSource
import ru.briratec.superapp.domain.chat.model.ChatDialogIdInfo
import ru.briratec.superapp.domain.chat.model.ChatMessageInfo
import ru.briratec.superapp.domain.common.FileDownloadType
import ru.briratec.superapp.domain.session.SessionManager

class ChatDataSourceImpl(
    private val medicalChatService: MedicalChatService,
    private val fileStorageService: FileStorageService,
    private val downloadManager: FileDownloadManager,
    private val sessionManager: SessionManager
) : ChatDataSource {

    override suspend fun saveChatMessage(message: ChatMessageInfo) {
        // чаты не сохраняются
    }

    /**
     * id must parse as an Int, so "42" works and "abc" throws NumberFormatException. The service's
     * result payload is then mapped to the domain model.
     */
    override suspend fun getChatDialogId(
        id: String,
        includeSystem: Boolean,
        limit: Int,
        beforeMessageId: String?
    ): ChatDialogIdInfo =
        medicalChatService.getChatDialogId(id.toInt()).result.toDomain()

    /**
     * Only the first uploaded file is returned; a response that lists none throws.
     */
    override suspend fun sendAttachment(multipartBody: MultipartBody.Part): ChatMessageInfo.Attachment {
        return fileStorageService.sendAttachment(multipartBody).files.first().toDomain()
    }

    override suspend fun downloadAttachmentFile(
        fileUrl: String,
        fileName: String,
        mimeType: String
    ): String {
        // Returns whatever string the download manager produces for the saved file.
        return downloadManager.download(
            url = fileUrl,
            fileName = fileName,
            mimeType = mimeType,
            requestHeaders = getRequestHeadersForFileDownload()
        )
    }

    /**
     * Same as the file download, except the MIME type is always the image type from
     * FileDownloadType.IMAGE.
     */
    override suspend fun downloadAttachmentImage(
        imageUrl: String,
        fileName: String
    ): String {
        return downloadManager.download(
            url = imageUrl,
            fileName = fileName,
            mimeType = FileDownloadType.IMAGE.toMimeType(),
            requestHeaders = getRequestHeadersForFileDownload()
        )
    }

    /**
     * Returns null when the session holds no access token, so the download is then made without an
     * Authorization header. Otherwise it builds a single-entry map whose value comes from
     * NetworkUtils.getBearer.
     */
    private fun getRequestHeadersForFileDownload(): Map<String, String>? {
        val accessToken = sessionManager.getCurrentSession().accessToken
        return accessToken?.let { mapOf("Authorization" to NetworkUtils.getBearer(accessToken)) }
    }
}
