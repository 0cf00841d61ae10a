/*
 * Binds FragmentLightPspDashboardBinding to the fragment's existing root view. requireView throws
 * if it runs before the view is created or after it is destroyed.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.briratec.superapp.databinding.FragmentLightPspDashboardBinding

class LightPspDashboardFragmentViewBinding : Function1<Fragment, ViewBinding> {
  override fun invoke(fragment: Fragment): ViewBinding {
    return FragmentLightPspDashboardBinding.bind(fragment.requireView())
  }
}
