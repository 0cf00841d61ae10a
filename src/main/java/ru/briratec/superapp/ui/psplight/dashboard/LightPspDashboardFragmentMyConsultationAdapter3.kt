/*
 * Exposes the fragment's onOnlineAssistantClick as a no-argument callback that forwards each
 * invoke to it.
 */
package ru.briratec.superapp.ui.psplight.dashboard

internal class LightPspDashboardFragmentMyConsultationAdapter3(private val receiver: LightPspDashboardFragment) : Function0<Unit> {
  override fun invoke() {
    (receiver::onOnlineAssistantClick)()
  }
}
