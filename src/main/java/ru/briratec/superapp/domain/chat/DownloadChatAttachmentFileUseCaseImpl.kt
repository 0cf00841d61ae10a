/*
 * Downloads a chat file attachment, naming it after the URL's last path segment and requesting the
 * PDF MIME type.
 */
package ru.briratec.superapp.domain.chat

import android.net.Uri
import ru.briratec.superapp.domain.common.FileDownloadType

class DownloadChatAttachmentFileUseCaseImpl(
    private val chatDataSource: ChatDataSource
) : DownloadChatAttachmentFileUseCase {

    override suspend fun execute(param: String): String {
        val uriParam = Uri.parse(param)
        val filename = uriParam.lastPathSegment ?: throw Throwable("The filename can't be null!")
        return chatDataSource.downloadAttachmentFile(param, filename, FileDownloadType.PDF.toMimeType())
    }

}
