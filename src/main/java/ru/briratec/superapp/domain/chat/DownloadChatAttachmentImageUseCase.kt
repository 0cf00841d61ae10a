/*
 * Use case that takes an image attachment URL and returns a String.
 */
package ru.briratec.superapp.domain.chat

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface DownloadChatAttachmentImageUseCase : CoroutineUseCase<String, String>
