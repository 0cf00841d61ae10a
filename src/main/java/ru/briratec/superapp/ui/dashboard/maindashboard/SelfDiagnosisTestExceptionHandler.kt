/*
 * Coroutine exception handler for a self-diagnosis test loaded by PSP tag. On an uncaught failure
 * it replaces the dashboard state with a test error that carries pspTag and the exception.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardContentState

class SelfDiagnosisTestExceptionHandler(private val viewModel: MainDashboardViewModel, private val pspTag: String) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The error state overwrites the current content, so the whole dashboard state reflects
        // this failure.
        viewModel._stateLiveData.value =
            MainDashboardContentState.SelfDiagnosisTestByTagError(pspTag, exception)
    }
}
