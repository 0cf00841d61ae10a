/*
 * Reads the PspInfo stored under key in the fragment's arguments each time it is invoked. A
 * missing arguments bundle, an absent value or another type makes it throw.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import androidx.fragment.app.Fragment

import ru.briratec.superapp.domain.psp.model.PspInfo

class LightPspDashboardFragmentRequireExtraPspInfo(private val thisRequireExtra: Fragment,
    private val key: String) : Function0<PspInfo> {
  override fun invoke(): PspInfo {
    return thisRequireExtra.requireArguments().get(key) as PspInfo
  }
}
