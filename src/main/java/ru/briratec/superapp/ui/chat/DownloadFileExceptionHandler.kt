/*
 * When a file download coroutine fails, it marks the loading attachment as an error in the shared
 * list, then hands the whole list to the view model to attach to the given message. The exception
 * is not inspected.
 */
package ru.briratec.superapp.ui.chat

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.chat.model.ChatMessageInfoUi
import ru.briratec.superapp.ui.utils.extensions.replaceItem

class DownloadFileExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val uploadImages: MutableList<ChatMessageInfoUi.AttachmentUi>,
    private val loadingAttachment: ChatMessageInfoUi.AttachmentUi,
    private val errorAttachment: ChatMessageInfoUi.AttachmentUi,
    private val viewModel: ChatDialogViewModel,
    private val message: ChatMessageInfoUi
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        uploadImages.replaceItem(loadingAttachment, errorAttachment)
        viewModel.addAttachmentsToMessage(uploadImages, message)
    }
}
