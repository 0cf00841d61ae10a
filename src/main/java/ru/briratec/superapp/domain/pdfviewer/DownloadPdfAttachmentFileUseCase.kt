/*
 * Suspend use case contract taking attachment download params and returning a String.
 */
package ru.briratec.superapp.domain.pdfviewer

import ru.briratec.superapp.domain.pdfviewer.model.DownloadPdfAttachmentFileParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface DownloadPdfAttachmentFileUseCase :
    CoroutineUseCase<DownloadPdfAttachmentFileParams, String>
