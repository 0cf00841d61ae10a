/*
 * Handles uncaught failures of the user-agreement send coroutine by logging the stack trace,
 * resetting the view model's sending flag and publishing an error state.
 */
package ru.briratec.superapp.ui.chat

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.briratec.superapp.ui.chat.model.ChatContentState

/**
 * Обработчик исключений корутины внутри [ChatDialogViewModel.sendUserAgreement]
 */
class SendUserAgreementExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: ChatDialogViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Uses LiveData.postValue because this handler may be invoked on a background thread rather
     * than the main one.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        viewModel._isAgreementSendingStateFlow.value = false
        viewModel._contentStateLiveData.postValue(ChatContentState.UserAgreementError(exception))
    }

}
