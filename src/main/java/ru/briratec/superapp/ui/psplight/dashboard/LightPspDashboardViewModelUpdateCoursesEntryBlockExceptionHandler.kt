/*
 * Reports an uncaught coroutine exception by setting the view model's training courses state to an
 * Error wrapping it.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class LightPspDashboardViewModelUpdateCoursesEntryBlockExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LightPspDashboardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    /**
     * The training courses info handler sets this same state, so the two failures cannot be told
     * apart there.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._trainingCoursesStateLiveData.value = ContentStateWithContentData.Error(exception)
    }
}
