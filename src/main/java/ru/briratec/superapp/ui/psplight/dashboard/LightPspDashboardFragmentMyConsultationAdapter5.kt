/*
 * Exposes the fragment's onMyConsultationsErrorUpdateClick as a no-argument callback that forwards
 * each invoke to it.
 */
package ru.briratec.superapp.ui.psplight.dashboard

internal class LightPspDashboardFragmentMyConsultationAdapter5(private val receiver: LightPspDashboardFragment) : Function0<Unit> {
  override fun invoke() {
    (receiver::onMyConsultationsErrorUpdateClick)()
  }
}
