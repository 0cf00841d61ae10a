/*
 * Publishes uncaught coroutine failures as an Error on the in-app story discounts state, which is
 * kept apart from the common and secret discounts states that other handlers here set.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class LightPspDashboardViewModelGetInAppStoryDiscountsInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LightPspDashboardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    /**
     * Each new failure overwrites the previous state value.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._inAppStoryDiscountsStateLiveData.value =
            ContentStateWithContentData.Error(exception)
    }
}
