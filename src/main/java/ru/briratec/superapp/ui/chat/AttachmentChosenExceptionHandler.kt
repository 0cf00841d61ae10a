/*
 * When a coroutine carrying this handler fails, it swaps the given attachment for the error
 * attachment in the caller's shared upload list, so the failed item keeps its position but shows
 * as an error. The exception itself is never inspected.
 */
package ru.briratec.superapp.ui.chat

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.chat.model.ChatMessageInfoUi
import ru.briratec.superapp.ui.utils.extensions.replaceItem

class AttachmentChosenExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val uploadImages: MutableList<ChatMessageInfoUi.AttachmentUi>,
    private val currentElement: ChatMessageInfoUi.AttachmentUi,
    private val errorAttachment: ChatMessageInfoUi.AttachmentUi
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        uploadImages.replaceItem(currentElement, errorAttachment)
    }
}
