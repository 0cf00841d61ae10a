/*
 * Wraps the given callbacks as a Koin ViewModelOwner. The ViewModelStoreOwner cast is required and
 * throws ClassCastException if it fails, while a missing SavedStateRegistryOwner just becomes
 * null.
 */
package ru.briratec.superapp.ui.consultation.cancelbooking

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

internal class CancelBookingViewModelOwner(private val callbacks: ComponentCallbacks) :
    () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        callbacks as ViewModelStoreOwner,
        callbacks as? SavedStateRegistryOwner,
    )
}
