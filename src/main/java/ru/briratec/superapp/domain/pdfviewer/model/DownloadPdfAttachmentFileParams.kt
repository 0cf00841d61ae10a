/*
 * kotlinx-serializable pair of an attachment URL and a target file name.
 */
package ru.briratec.superapp.domain.pdfviewer.model

import kotlinx.serialization.Serializable

@Serializable
data class DownloadPdfAttachmentFileParams(
    val fileUrl: String,
    val fileName: String
)
