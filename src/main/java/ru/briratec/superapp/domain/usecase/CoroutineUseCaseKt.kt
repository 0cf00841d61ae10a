/*
 * Runs a CoroutineUseCase on a dispatcher, IO by default, and returns its value or thrown
 * exception as a Result.
 */
package ru.briratec.superapp.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <P, R> CoroutineUseCase<in P, R>.executeWithResult(
    param: P,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
): Result<R> = withContext(dispatcher) {
    // Only Exception subclasses are caught; Errors propagate.
    try {
        Result.success(execute(param))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }
}
