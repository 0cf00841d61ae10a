/*
 * Reads the Boolean under key from the fragment's arguments on each call. A missing bundle, absent
 * value or wrong type throws.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import androidx.fragment.app.Fragment

class LightPspDashboardFragmentRequireExtraBoolean(private val thisRequireExtra: Fragment,
    private val key: String) : Function0<Boolean> {
  override fun invoke(): Boolean {
    return thisRequireExtra.requireArguments().get(key) as Boolean
  }
}
