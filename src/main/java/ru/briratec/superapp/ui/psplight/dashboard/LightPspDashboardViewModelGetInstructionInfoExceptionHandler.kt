/*
 * Shows an uncaught coroutine exception on the view model's instructions state by setting it to an
 * Error that wraps the exception.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class LightPspDashboardViewModelGetInstructionInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LightPspDashboardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    /**
     * Nothing is rethrown or logged here, and the state write is the whole handling.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._instructionsStateLiveData.value = ContentStateWithContentData.Error(exception)
    }
}
