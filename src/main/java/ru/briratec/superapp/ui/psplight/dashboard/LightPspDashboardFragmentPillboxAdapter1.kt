/*
 * Exposes the fragment's onOpenPillboxClick as a no-argument callback that forwards each invoke.
 */
package ru.briratec.superapp.ui.psplight.dashboard

internal class LightPspDashboardFragmentPillboxAdapter1(private val receiver: LightPspDashboardFragment) : Function0<Unit> {
  override fun invoke() {
    (receiver::onOpenPillboxClick)()
  }
}
