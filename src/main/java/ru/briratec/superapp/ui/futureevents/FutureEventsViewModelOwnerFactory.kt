/*
 * Supplies the Koin ViewModelOwner from component callbacks that must also be a
 * ViewModelStoreOwner.
 */
package ru.briratec.superapp.ui.futureevents

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class FutureEventsViewModelOwnerFactory(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {
    /**
     * Callbacks that are not a ViewModelStoreOwner throw ClassCastException, while callbacks that
     * are not a SavedStateRegistryOwner just pass null.
     */
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner
        )
    }
}
