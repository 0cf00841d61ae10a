/*
 * Binds the fragment's existing root view to the cancel screen layout; requireView throws before
 * the view is created or after it is destroyed.
 */
package ru.briratec.superapp.ui.guaranteeletter.cancel

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.briratec.superapp.databinding.FragmentGuaranteeLetterCancelBinding

public class GuaranteeLetterCancelFragmentViewBinding : Function1<Fragment, ViewBinding> {
  public override operator fun invoke(fragment: Fragment): ViewBinding = FragmentGuaranteeLetterCancelBinding.bind(fragment.requireView())
}
