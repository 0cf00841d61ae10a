/*
 * Base app exception whose errorMsg defaults to the wrapped throwable's message, so
 * GeneralAppException(cause) reports cause.message.
 */
package ru.briratec.superapp.domain.exception

open class GeneralAppException(
    private val throwable: Throwable? = null,
    val errorMsg: String? = throwable?.message
) : Exception(
    errorMsg,
    throwable
)
