/*
 * Coroutine exception handler that turns an uncaught exception from the health-monitor status
 * update into an Error state on the view model's health-monitor LiveData.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class UpdateHealthMonitorStatusesExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: LightPspDashboardViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Assigning value directly means this handler must run on the main thread, because
        // LiveData rejects setValue elsewhere.
        model._healthMonitorStateLiveData.value = ContentStateWithContentData.Error(exception)
    }
}
