/*
 * Turns an uncaught failure in a coroutine that holds this element into an Error on the view
 * model's health monitor state.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class LightPspDashboardViewModelGetHealthMonitorCardExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LightPspDashboardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    /**
     * The Error keeps the whole exception, not just its message.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._healthMonitorStateLiveData.value = ContentStateWithContentData.Error(exception)
    }
}
