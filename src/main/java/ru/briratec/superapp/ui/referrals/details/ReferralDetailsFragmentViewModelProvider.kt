/*
 * It resolves ReferralDetailsViewModel through Koin's getViewModel with the given qualifier, owner
 * supplier and optional parameters. The owner's ViewModelStore keeps the instance, so repeated
 * calls against the same store and key return it again rather than building a new one.
 */
package ru.briratec.superapp.ui.referrals.details

import android.content.ComponentCallbacks

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ReferralDetailsFragmentViewModelProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val owner: Function0<ViewModelOwner>,
  private val parameters: Function0<ParametersHolder>?,
) : Function0<ReferralDetailsViewModel> {
  public override operator fun invoke(): ReferralDetailsViewModel {
    return this.callbacks.getViewModel(this.qualifier, ReferralDetailsViewModel::class, this.owner,
        this.parameters)
  }
}
