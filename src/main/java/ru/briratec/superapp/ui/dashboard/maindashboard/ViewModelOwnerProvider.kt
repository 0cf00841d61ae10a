/*
 * Wraps the component as a Koin ViewModelOwner; the cast to ViewModelStoreOwner throws if it is
 * not one, while a missing SavedStateRegistryOwner just yields null.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(private val callbacks: ComponentCallbacks) : () -> ViewModelOwner {
    override fun invoke() = ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
}
