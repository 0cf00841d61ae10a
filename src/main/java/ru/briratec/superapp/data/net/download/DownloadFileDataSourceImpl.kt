/*
 * Implements the domain DownloadFileDataSource by passing calls to FileDownloadManager, keeping
 * its default destination, headers and notification settings.
 */
package ru.briratec.superapp.data.net.download

import ru.briratec.superapp.domain.download.DownloadFileDataSource

class DownloadFileDataSourceImpl (
    private val downloadManager: FileDownloadManager
) : DownloadFileDataSource {
    
    override suspend fun downloadFile(
        url: String,
        fileName: String,
        mimeType: String
    ): String {
        // Suspends until the download ends and returns its local URI.
        return downloadManager.download(
            url=url, fileName = fileName, mimeType = mimeType
        )
    }
}
