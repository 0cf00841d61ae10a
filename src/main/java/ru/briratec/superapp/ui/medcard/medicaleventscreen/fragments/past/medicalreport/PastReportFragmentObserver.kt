/*
 * Adapts a function to a LiveData Observer, passing every changed value straight to it.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class PastReportFragmentObserver(
    private val function: (Any?) -> Unit
): FunctionAdapter, Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Equality requires the other object to be both an Observer and a FunctionAdapter, and
        // then compares only the wrapped functions, matching how hashCode is derived.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }


}
