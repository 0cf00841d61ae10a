/*
 * Catches failures left uncaught by coroutines whose context holds this element and shows them as
 * an Error in the view model's diagnostic test state.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class LightPspDashboardViewModelGetDiagnosticTestInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LightPspDashboardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    /**
     * The coroutines library does not pass cancellation exceptions here.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._diagnosticTestStateLiveData.value = ContentStateWithContentData.Error(exception)
    }
}
