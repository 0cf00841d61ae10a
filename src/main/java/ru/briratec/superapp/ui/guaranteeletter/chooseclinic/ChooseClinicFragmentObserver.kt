/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers of the same lambda count as one observer.
 */
package ru.briratec.superapp.ui.guaranteeletter.chooseclinic

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChooseClinicFragmentObserver(
    private val function: (Any) -> Unit,
) : Observer<Any>, FunctionAdapter {
    override val functionDelegate = function

    override fun onChanged(value: Any) = function(value)

    /**
     * Any observer that is also a FunctionAdapter with an equal delegate matches, whatever its
     * class.
     */
    override fun equals(other: Any?) = other is Observer<*> &&
        other is FunctionAdapter &&
        functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
