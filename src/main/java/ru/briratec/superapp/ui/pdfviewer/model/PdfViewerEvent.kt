/*
 * Sealed event type with three cases: a downloaded file path, an InputStream, or an attachment
 * path.
 */
package ru.briratec.superapp.ui.pdfviewer.model

import java.io.InputStream

sealed class PdfViewerEvent {

    data class FileDownloaded(
        val filePath: String
    ) : PdfViewerEvent()

    data class LoadStream(
        val stream: InputStream
    ) : PdfViewerEvent()

    data class LoadAttachment(
        val filePath: String
    ) : PdfViewerEvent()
}
