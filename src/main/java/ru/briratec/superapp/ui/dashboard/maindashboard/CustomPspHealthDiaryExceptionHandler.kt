/*
 * Coroutine exception handler for a PSP health diary load. When a coroutine carrying it fails with
 * an uncaught exception, it switches the dashboard to a health diary error state holding pspTag
 * and that exception.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardContentState

class CustomPspHealthDiaryExceptionHandler(
    private val viewModel: MainDashboardViewModel,
    private val pspTag: String
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The error replaces the whole current content state, and the exception is not rethrown.
        viewModel._stateLiveData.value =
            MainDashboardContentState.HealthDiaryError(pspTag, exception)
    }
}
