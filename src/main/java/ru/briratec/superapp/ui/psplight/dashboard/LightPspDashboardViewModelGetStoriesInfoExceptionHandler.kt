/*
 * Converts an uncaught exception from a coroutine holding this element into an Error on the view
 * model's stories state.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class LightPspDashboardViewModelGetStoriesInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LightPspDashboardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    /**
     * The context argument is not used, and only the exception is passed on.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._storiesStateLiveData.value = ContentStateWithContentData.Error(exception)
    }
}
