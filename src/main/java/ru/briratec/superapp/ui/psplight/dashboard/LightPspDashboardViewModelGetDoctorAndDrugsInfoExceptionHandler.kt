/*
 * Sets the view model's doctor-and-drugs state to an Error with the exception whenever a coroutine
 * carrying this handler fails without catching it.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentStateWithContentData

/**
 * The key passed in is what lets coroutine builders find this element in the context.
 */
class LightPspDashboardViewModelGetDoctorAndDrugsInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LightPspDashboardViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._doctorAndDrugsStateLiveData.value = ContentStateWithContentData.Error(exception)
    }
}
