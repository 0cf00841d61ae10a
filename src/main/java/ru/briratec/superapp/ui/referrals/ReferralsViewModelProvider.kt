/*
 * Supplies ReferralsViewModel on demand through Koin, resolving it from the given component with
 * an optional qualifier, an owner supplier and optional parameters.
 */
package ru.briratec.superapp.ui.referrals

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ReferralsViewModelProvider(
        private val thisViewModel: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val owner: Function0<ViewModelOwner>,
        private val parameters: Function0<ParametersHolder>?,
    ) : Function0<ReferralsViewModel> by (fun(): ReferralsViewModel {
            /**
             * Each invoke asks Koin again, and the store named by the owner function decides
             * whether an existing instance is returned.
             */
            return thisViewModel.getViewModel(qualifier, ReferralsViewModel::class, owner, parameters)
        })
