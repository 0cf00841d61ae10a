/*
 * Coroutine exception handler that turns an uncaught exception from the step-counter update into
 * an Error state on the view model's step-counter LiveData.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class UpdateStepCounterExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: LightPspDashboardViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Unlike the collector's postValue, this assignment requires the main thread, because
        // LiveData rejects setValue elsewhere.
        model._stepCounterStateLiveData.value = ContentStateWithContentData.Error(exception)
    }
}
