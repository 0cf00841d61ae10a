/*
 * Lets a plain function act as a lifecycle Observer: each onChanged value goes straight to it, and
 * getFunctionDelegate exposes it for equality and hashing.
 */
package ru.briratec.superapp.ui.chat

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class ChatDialogActivityObserverAdapter(val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {
        override fun onChanged(value: Any) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        // Adapters wrapping the same function are considered equal
        override fun equals(other: Any?): Boolean {
            // Matches any Observer that is also a FunctionAdapter, not only this class.
            if (other is Observer<*> && other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }
