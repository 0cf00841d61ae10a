/*
 * Downloads a chat attachment by passing the params' URL and file name to ChatDataSource and
 * returning its String unchanged; its exceptions propagate.
 */
package ru.briratec.superapp.domain.pdfviewer

import ru.briratec.superapp.domain.chat.ChatDataSource
import ru.briratec.superapp.domain.pdfviewer.model.DownloadPdfAttachmentFileParams

class DownloadPdfAttachmentFileUseCaseImpl(
    private val chatDataSource: ChatDataSource
) : DownloadPdfAttachmentFileUseCase {

    override suspend fun execute(param: DownloadPdfAttachmentFileParams): String {
        return chatDataSource.downloadAttachmentFile(param.fileUrl, param.fileName)
    }
}
