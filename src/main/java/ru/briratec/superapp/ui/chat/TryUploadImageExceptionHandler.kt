/*
 * Coroutine exception handler for an image upload. When the upload coroutine fails, it marks the
 * attachment as failed by swapping the loading placeholder for its error variant in the upload
 * list.
 */
package ru.briratec.superapp.ui.chat

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.briratec.superapp.ui.chat.model.ChatMessageInfoUi
import ru.briratec.superapp.ui.utils.extensions.replaceItem

/**
 * Обработчик исключений корутины внутри [ChatDialogViewModel.tryUploadImage]:
 * заменяет загружаемое вложение на вложение с ошибкой
 */
class TryUploadImageExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val uploadImages: MutableList<ChatMessageInfoUi.AttachmentUi>,
    private val loadingAttachment: ChatMessageInfoUi.AttachmentUi,
    private val errorAttachment: ChatMessageInfoUi.AttachmentUi
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Mutates the caller's uploadImages list in place, so the failure is visible to anything else
     * that reads that same list.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        uploadImages.replaceItem(loadingAttachment, errorAttachment)
    }

}
