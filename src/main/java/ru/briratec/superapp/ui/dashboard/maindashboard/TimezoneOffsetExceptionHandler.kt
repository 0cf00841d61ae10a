/*
 * Coroutine exception handler that only prints the stack trace. It leaves every screen state
 * unchanged when the coroutine carrying it fails.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class TimezoneOffsetExceptionHandler :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
