/*
 * Coroutine exception handler that turns an uncaught failure into a health diary error state on
 * the dashboard. The state is tagged with pspTag, so the screen knows which PSP failed.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardContentState

class HealthDiaryExceptionHandler(
    private val viewModel: MainDashboardViewModel,
    private val pspTag: String,
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // This overwrites whatever content state the dashboard was showing. The exception is kept
        // in the state instead of propagating.
        viewModel._stateLiveData.value = MainDashboardContentState.HealthDiaryError(pspTag, exception)
    }
}
