/*
 * Publishes an uncaught coroutine failure as an Error on the view model's screen and feature info
 * state.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class LightPspDashboardViewModelLoadScreenAndFeaturesInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LightPspDashboardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    /**
     * Only this one state is set, and the other dashboard states keep their values.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._screenAndFeatureInfoLiveData.value = ContentStateWithContentData.Error(exception)
    }
}
