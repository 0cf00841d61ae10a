/*
 * Marks the view model's recommendation info state as an Error carrying the exception when a
 * coroutine with this handler fails uncaught.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class LightPspDashboardViewModelGetRecommendationInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LightPspDashboardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    /**
     * Other dashboard states are left untouched, so one failing block does not mark the others as
     * failed.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._recommendationInfoStateLiveData.value =
            ContentStateWithContentData.Error(exception)
    }
}
