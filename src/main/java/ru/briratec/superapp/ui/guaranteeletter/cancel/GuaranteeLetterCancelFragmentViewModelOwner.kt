/*
 * Turns the component into the owner Koin needs; the store-owner cast throws if it fails, while
 * saved-state support is optional and null when absent.
 */
package ru.briratec.superapp.ui.guaranteeletter.cancel

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class GuaranteeLetterCancelFragmentViewModelOwner(private val callbacks: ComponentCallbacks) : Function0<ViewModelOwner> {
  public override operator fun invoke(): ViewModelOwner = ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
}
