/*
 * Binds the fragment's existing root view with the guarantee letter cancel layout binding, so both
 * cancel screens use the same layout.
 */
package ru.briratec.superapp.ui.guaranteeletter.cancel

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.briratec.superapp.databinding.FragmentGuaranteeLetterCancelBinding

public class PreorderCancelFragmentViewBinding : Function1<Fragment, ViewBinding> {
  public override operator fun invoke(fragment: Fragment): ViewBinding = FragmentGuaranteeLetterCancelBinding.bind(fragment.requireView())
}
