/*
 * Exposes the fragment's onStoriesErrorUpdateClick as a no-argument callback that forwards each
 * invoke.
 */
package ru.briratec.superapp.ui.psplight.dashboard

internal class LightPspDashboardFragmentStoriesAdapter1(private val receiver: LightPspDashboardFragment) : Function0<Unit> {
  override fun invoke() {
    (receiver::onStoriesErrorUpdateClick)()
  }
}
