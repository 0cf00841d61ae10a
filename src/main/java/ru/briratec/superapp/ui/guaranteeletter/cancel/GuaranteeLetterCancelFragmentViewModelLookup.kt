/*
 * Resolves the cancel view model through Koin on each call, passing along the qualifier and the
 * owner and parameter suppliers given at construction.
 */
package ru.briratec.superapp.ui.guaranteeletter.cancel

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GuaranteeLetterCancelFragmentViewModelLookup(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val owner: Function0<ViewModelOwner>,
  private val parameters: Function0<ParametersHolder>?,
) : Function0<ViewModel> {
  /**
   * The suppliers go in unevaluated, so Koin reads the owner and parameters only when it resolves
   * the view model.
   */
  public override operator fun invoke(): ViewModel = callbacks.getViewModel<GuaranteeLetterCancelViewModel>(qualifier = qualifier, owner = owner, parameters = parameters)
}
