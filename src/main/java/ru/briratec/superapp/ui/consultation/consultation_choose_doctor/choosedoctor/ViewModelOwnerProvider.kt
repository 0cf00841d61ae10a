/*
 * Builds a Koin ViewModelOwner from the given component, which must be a ViewModelStoreOwner or
 * the cast throws. Saved state is attached only when the component also implements
 * SavedStateRegistryOwner.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

private class ViewModelOwnerProvider(private val callbacks: ComponentCallbacks) :
    () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
}
