/*
 * Adapts a Kotlin function to the lifecycle Observer interface and passes each changed value
 * straight to it.
 */
package ru.briratec.superapp.ui.referrals

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ReferralsActivitySamObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    public override fun onChanged(value: Any?): Unit =
        function.invoke(value)

    /**
     * Equal to any other Observer that is also a FunctionAdapter over an equal function, and
     * hashCode uses the same function so the two stay consistent.
     */
    public override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate

    public override fun hashCode(): Int =
        functionDelegate.hashCode()

    public override val functionDelegate: Function<*>
        get() = function
}
