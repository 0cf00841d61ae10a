/*
 * Produces a Koin ViewModelOwner from the component that stores the view models, adding saved
 * state when that component offers it.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

private class PastReportFragmentViewModelOwner(
    private val callbacks: ComponentCallbacks
): () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The store-owner cast is mandatory and throws on mismatch, while the saved-state cast is
        // optional and gives null instead.
        return ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
    }
}
