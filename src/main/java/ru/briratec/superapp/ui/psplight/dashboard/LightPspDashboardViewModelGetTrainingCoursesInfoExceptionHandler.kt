/*
 * Sets the view model's training courses state to an Error with the exception when a coroutine
 * carrying this handler fails uncaught.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class LightPspDashboardViewModelGetTrainingCoursesInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LightPspDashboardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    /**
     * The courses entry block handler writes this same state, so both failures look alike to
     * observers.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._trainingCoursesStateLiveData.value = ContentStateWithContentData.Error(exception)
    }
}
