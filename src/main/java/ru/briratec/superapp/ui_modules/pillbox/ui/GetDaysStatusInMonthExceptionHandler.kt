/*
 * Turns an uncaught coroutine failure from loading the statuses of a month's days into an error
 * state for the day strip on the today page.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentState

class GetDaysStatusInMonthExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: PillboxMainViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The key passed to the constructor is what the coroutine context uses to find this handler.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model._todayPageDaysContentStateLiveData.value = ContentState.Error(exception)
    }
}
