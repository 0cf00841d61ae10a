/*
 * Turns a one-argument function into an androidx Observer. onChanged hands each value, null
 * included, straight to that function, and equality and hashing follow the wrapped function.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LightPspDashboardFragmentObserverAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
  override fun onChanged(p0: Any?) {
    function.invoke(p0)
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  // Two adapters are equal when they wrap the same function
  override fun equals(other: Any?): Boolean {
    // Any Observer that is also a FunctionAdapter qualifies, so adapters of another class wrapping
    // the same function compare equal.
    if (other is Observer<*> && other is FunctionAdapter) {
      return getFunctionDelegate() == other.getFunctionDelegate()
    }
    return false
  }

  /**
   * Hashing the delegate keeps equal adapters at the same hash code.
   */
  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
