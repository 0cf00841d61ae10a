/*
 * Sets the view model's common discounts state to an Error holding the exception when a coroutine
 * using this handler fails uncaught.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class LightPspDashboardViewModelUpdateDiscountsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LightPspDashboardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    /**
     * Shares its target state with the discounts info handler, so the last failure written wins.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._commonDiscountsStateLiveData.value = ContentStateWithContentData.Error(exception)
    }
}
