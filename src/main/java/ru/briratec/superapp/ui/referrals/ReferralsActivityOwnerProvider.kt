/*
 * Builds a Koin ViewModelOwner from the given component on each call.
 */
package ru.briratec.superapp.ui.referrals

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ReferralsActivityOwnerProvider(private val callbacks: ComponentCallbacks) : Function0<ViewModelOwner> by (fun(): ViewModelOwner {
            /**
             * Throws ClassCastException unless callbacks is a ViewModelStoreOwner, while a
             * component that is not a SavedStateRegistryOwner just gives null.
             */
            return ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
        })
