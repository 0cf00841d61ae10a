/*
 * Builds a Koin ViewModelOwner from the given component.
 */
package ru.briratec.superapp.ui.chat

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

private class ChatDialogActivityViewModelOwner(val callbacks: ComponentCallbacks) : () -> ViewModelOwner {
        /**
         * Must be a ViewModelStoreOwner or the cast throws; without SavedStateRegistryOwner, null
         * is passed.
         */
        override fun invoke(): ViewModelOwner = ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
    }
