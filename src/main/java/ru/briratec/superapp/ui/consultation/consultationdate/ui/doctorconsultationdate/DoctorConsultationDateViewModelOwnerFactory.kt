/*
 * Builds a Koin ViewModelOwner from the given callbacks. The hard cast throws unless they are a
 * ViewModelStoreOwner, while saved-state support is passed only when they also implement
 * SavedStateRegistryOwner.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class DoctorConsultationDateViewModelOwnerFactory(
    private val callbacks: ComponentCallbacks,
) : (() -> ViewModelOwner) {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner
        )
}
