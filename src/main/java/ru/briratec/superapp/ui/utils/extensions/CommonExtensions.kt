package ru.briratec.superapp.ui.utils.extensions

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.briratec.superapp.ui.utils.doubleEquals

/**
 * Возвращает адрес в памяти и имя класс данного объекта в виде строки.
 *
 * @receiver Any? любой объект
 * @return адрес в памяти и имя класс данного объекта или "null", если receiver это null.
 */
fun Any?.addressAndName(): String {
    // The number is the identity hash in hexadecimal, not the object's own hashCode.
    return this?.run {
        "[${javaClass.simpleName} @${System.identityHashCode(this).toString(16)}"
    } ?: "null"
}

/**
 * Reified, so the type check runs against the real R.
 */
inline fun <reified R> Any.takeIfInstance(): R? = if (this is R) this else null

/**
 * Возвращает true, если данное число равно нулю.
 *
 * @receiver Double число.
 * @return true, если данное число равно нулю.
 */
fun Double.isZero(): Boolean = doubleEquals(this, 0.0)

/**
 * The handler receives uncaught exceptions from this launch; cancellation exceptions never reach
 * it.
 */
fun CoroutineScope.launch(
    handler: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit
): Job =
    CoroutineExceptionHandler { _, exception -> handler(exception) }.let { exceptionHandler ->
        launch(exceptionHandler, block = block)
    }
