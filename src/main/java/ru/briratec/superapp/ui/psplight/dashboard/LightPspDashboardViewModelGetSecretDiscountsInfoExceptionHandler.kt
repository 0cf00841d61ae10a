/*
 * Reports uncaught coroutine failures on the secret discounts state, setting it to an Error that
 * holds the exception.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class LightPspDashboardViewModelGetSecretDiscountsInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LightPspDashboardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    /**
     * This state is separate from the one the common discounts handlers set, so a failure here
     * leaves that state alone.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._secretDiscountsStateLiveData.value =
            ContentStateWithContentData.Error(exception)
    }
}
