/*
 * Reports a failed drug deletion by putting an error state on the all-drugs page, the same page
 * state that GetAllDrugsExceptionHandler writes to.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentState

class DeletePillboxDrugExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: PillboxMainViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Coroutines call this for an exception that reaches a coroutine carrying this handler, and
     * the failure is kept inside ContentState.Error.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model._allDrugsPageContentStateLiveData.value = ContentState.Error(exception)
    }
}
