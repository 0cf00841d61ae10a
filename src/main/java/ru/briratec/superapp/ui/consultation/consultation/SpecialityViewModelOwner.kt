/*
 * Builds a Koin ViewModelOwner from callbacks. The hard cast throws unless callbacks is a
 * ViewModelStoreOwner, and the saved state registry is null unless it is also a
 * SavedStateRegistryOwner.
 */
package ru.briratec.superapp.ui.consultation.consultation

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

internal class SpecialityViewModelOwner(private val callbacks: ComponentCallbacks) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner
        )
    }
}
