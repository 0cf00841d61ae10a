/*
 * Coroutine exception handler that turns an uncaught exception from the in-app story discounts
 * update into an Error state on the matching LiveData of the view model.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class UpdateInAppStoryDiscountsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: LightPspDashboardViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Assigning value directly means this handler must run on the main thread, because
        // LiveData rejects setValue elsewhere.
        model._inAppStoryDiscountsStateLiveData.value = ContentStateWithContentData.Error(exception)
    }
}
