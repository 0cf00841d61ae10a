/*
 * Downloads a chat image attachment, naming it after the URL's last path segment, without passing
 * a MIME type.
 */
package ru.briratec.superapp.domain.chat

import android.net.Uri

class DownloadChatAttachmentImageUseCaseImpl(
    private val chatDataSource: ChatDataSource
) : DownloadChatAttachmentImageUseCase {

    override suspend fun execute(param: String): String {
        val uriParam = Uri.parse(param)
        // Throws when the URL has no path segments, before any download starts.
        val filename = uriParam.lastPathSegment ?: throw Throwable("The filename can't be null!")
        return chatDataSource.downloadAttachmentImage(param, filename)
    }

}
