/*
 * Publishes any uncaught coroutine exception as an Error on the view model's course info state,
 * the only view model field this handler touches.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class LightPspDashboardViewModelGetCoursesInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LightPspDashboardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    /**
     * Replaces whatever content the state held before with the error.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._courseInfoStateLiveData.value = ContentStateWithContentData.Error(exception)
    }
}
