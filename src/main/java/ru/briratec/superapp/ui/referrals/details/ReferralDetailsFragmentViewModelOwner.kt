/*
 * It builds the Koin ViewModelOwner from the callbacks object. A ViewModelStoreOwner is required
 * and the cast fails otherwise, while saved state is passed only when supported, otherwise null.
 */
package ru.briratec.superapp.ui.referrals.details

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class ReferralDetailsFragmentViewModelOwner(
  private val callbacks: ComponentCallbacks,
) : Function0<ViewModelOwner> {
  public override operator fun invoke(): ViewModelOwner = ViewModelOwner.from(this.callbacks as
      ViewModelStoreOwner, this.callbacks as? SavedStateRegistryOwner)
}
