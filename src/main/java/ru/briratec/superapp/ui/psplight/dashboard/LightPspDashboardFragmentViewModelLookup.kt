/*
 * Resolves a LightPspDashboardViewModel through Koin's getViewModel, passing on the qualifier, the
 * owner supplier and the optional parameters supplier. Each invoke repeats the lookup, so whether
 * the same instance comes back depends on the owner's view model store.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import android.content.ComponentCallbacks

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LightPspDashboardFragmentViewModelLookup(private val thisViewModel: ComponentCallbacks,
    private val qualifier: Qualifier?, private val owner: Function0<ViewModelOwner>,
    private val parameters: Function0<ParametersHolder>?) : Function0<LightPspDashboardViewModel> {
  override fun invoke(): LightPspDashboardViewModel {
    // The owner and parameters stay functions here, so they are evaluated only when getViewModel
    // calls them.
    return thisViewModel.getViewModel(qualifier, LightPspDashboardViewModel::class, owner, parameters)
  }
}
