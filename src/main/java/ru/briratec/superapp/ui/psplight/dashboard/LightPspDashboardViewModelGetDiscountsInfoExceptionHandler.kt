/*
 * Maps an uncaught coroutine exception onto the view model's common discounts state as an Error
 * holding the exception.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class LightPspDashboardViewModelGetDiscountsInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LightPspDashboardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    /**
     * The update-discounts handler writes this same state, so either failure shows up in one
     * place.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._commonDiscountsStateLiveData.value = ContentStateWithContentData.Error(exception)
    }
}
