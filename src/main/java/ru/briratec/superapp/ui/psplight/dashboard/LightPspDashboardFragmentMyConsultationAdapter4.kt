/*
 * Exposes the fragment's onOnlinePediatristClick as a no-argument callback that forwards each
 * invoke to it.
 */
package ru.briratec.superapp.ui.psplight.dashboard

internal class LightPspDashboardFragmentMyConsultationAdapter4(private val receiver: LightPspDashboardFragment) : Function0<Unit> {
  override fun invoke() {
    (receiver::onOnlinePediatristClick)()
  }
}
