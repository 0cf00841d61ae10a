/*
 * Routes uncaught coroutine exceptions to the view model's pillbox state as an Error value.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class LightPspDashboardViewModelGetPillboxInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LightPspDashboardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    /**
     * A coroutine that ends with a CancellationException is not reported here, so cancelling does
     * not set this error.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._pillboxStateLiveData.value = ContentStateWithContentData.Error(exception)
    }
}
