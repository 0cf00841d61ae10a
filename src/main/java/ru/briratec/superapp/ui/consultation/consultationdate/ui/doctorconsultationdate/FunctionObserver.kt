/*
 * Adapts a Kotlin function to a LiveData Observer by forwarding each value to it. Equality and
 * hash code come from the wrapped function, so wrappers around one function count as equal.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Обёртка для Function1 как Observer.
 * Равенство и хеш-код определяются обёрнутой функцией.
 */
class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any FunctionAdapter observer compares by its delegate, not only another
            // FunctionObserver.
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
