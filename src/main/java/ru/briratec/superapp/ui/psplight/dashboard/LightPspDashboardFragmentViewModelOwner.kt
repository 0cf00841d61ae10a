/*
 * Wraps the component as a Koin ViewModelOwner. It must be a ViewModelStoreOwner or the cast
 * throws, while the saved-state registry is passed only when it is also a SavedStateRegistryOwner,
 * otherwise null.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class LightPspDashboardFragmentViewModelOwner(private val thisViewModel: ComponentCallbacks) : Function0<ViewModelOwner> {
  override fun invoke(): ViewModelOwner {
    return ViewModelOwner.from(thisViewModel as ViewModelStoreOwner, (thisViewModel as? SavedStateRegistryOwner))
  }
}
