package ru.briratec.superapp.domain.chat

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Use case that takes a file attachment URL and returns a String.
 */
interface DownloadChatAttachmentFileUseCase : CoroutineUseCase<String, String>
