/*
 * Handles uncaught coroutine failures while loading all drugs by turning them into an error state
 * for the all-drugs page.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.ui.common.ContentState

class GetAllDrugsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: PillboxMainViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The exception itself is wrapped, so the page can show details of the failure.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model._allDrugsPageContentStateLiveData.value = ContentState.Error(exception)
    }
}
