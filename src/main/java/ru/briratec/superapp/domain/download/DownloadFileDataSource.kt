/*
 * Contract for fetching a file from a URL under a given name and MIME type.
 */
package ru.briratec.superapp.domain.download

interface DownloadFileDataSource {

    suspend fun downloadFile(url: String, fileName: String, mimeType: String): String
}
