/*
 * Reports uncaught coroutine exceptions through the view model's drugs state, wrapping each one in
 * an Error.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class LightPspDashboardViewModelGetDrugsInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LightPspDashboardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    /**
     * Only failures of coroutines started with launch reach this handler, not those started with
     * async.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._drugsStateLiveData.value = ContentStateWithContentData.Error(exception)
    }
}
