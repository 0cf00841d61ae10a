/*
 * Exposes the fragment's onPillboxErrorUpdateClick as a no-argument callback that forwards each
 * invoke.
 */
package ru.briratec.superapp.ui.psplight.dashboard

internal class LightPspDashboardFragmentPillboxAdapter2(private val receiver: LightPspDashboardFragment) : Function0<Unit> {
  override fun invoke() {
    (receiver::onPillboxErrorUpdateClick)()
  }
}
