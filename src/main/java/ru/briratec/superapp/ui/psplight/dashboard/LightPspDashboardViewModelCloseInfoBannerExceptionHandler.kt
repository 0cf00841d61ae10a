/*
 * Reports an uncaught coroutine exception by setting the view model's info banner state to an
 * Error that carries the exception.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

/**
 * Coroutine builders find this handler in the context by the key passed here.
 */
class LightPspDashboardViewModelCloseInfoBannerExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LightPspDashboardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._infoBannerStateLiveData.value = ContentStateWithContentData.Error(exception)
    }
}
