/*
 * It binds the fragment's current view to the default compose layout binding; requireView throws
 * if it is called before the view exists or after it is destroyed.
 */
package ru.briratec.superapp.ui.referrals.details

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.briratec.superapp.databinding.DefaultComposeLayoutBinding

class ReferralDetailsFragmentViewBinding : Function1<Fragment, ViewBinding>
    {
  public override operator fun invoke(fragment: Fragment): ViewBinding {
    val view = fragment.requireView()
    return DefaultComposeLayoutBinding.bind(view)
  }
}
