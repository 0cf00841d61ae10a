/*
 * Exposes the fragment's onProgramInfoClick as a no-argument callback that forwards each invoke.
 */
package ru.briratec.superapp.ui.psplight.dashboard

internal class LightPspDashboardFragmentMainTitleAdapter1(private val receiver: LightPspDashboardFragment) : Function0<Unit> {
  override fun invoke() {
    (receiver::onProgramInfoClick)()
  }
}
