/*
 * Turns an uncaught coroutine failure from fetching the user flow into an error state for the
 * today page's user-flow state.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentState

class GetUserFlowExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: PillboxMainViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The earlier user-flow state is replaced by ContentState.Error carrying the exception.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model._todayPageUserFlowStateLiveData.value = ContentState.Error(exception)
    }
}
