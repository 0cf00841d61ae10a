/*
 * Serializable PDF location: identifier, its kind, optional provider id and a share-after-download
 * flag.
 */
package ru.briratec.superapp.domain.pdfviewer

import java.io.Serializable

data class PdfFileLocationDescriptor(
    val fileId: String,
    val fileIdType: PdfFileIdType,
    val providerId: String = "",
    val shouldShareAfterDownload: Boolean = false
) : Serializable
