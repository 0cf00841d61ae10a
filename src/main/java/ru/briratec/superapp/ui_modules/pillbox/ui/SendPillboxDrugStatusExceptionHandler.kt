/*
 * Turns an uncaught coroutine failure while sending a drug's intake status into an error state on
 * the today page's send state.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentState

class SendPillboxDrugStatusExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: PillboxMainViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * This state is separate from the list states, so a failed send does not replace the loaded
     * drug list with an error.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model._todayPageSendDrugContentStateLiveData.value = ContentState.Error(exception)
    }
}
