/*
 * Turns uncaught coroutine failures from loading one day's drugs into an error state for the drug
 * list on the today page.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentState

class GetAllDrugsForDayExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: PillboxMainViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Only the today page's drug list state changes, and the day-status and user-flow states stay
     * untouched.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model._todayPageDrugsContentStateLiveData.value = ContentState.Error(exception)
    }
}
