/*
 * Exposes the fragment's onRecommendationsErrorUpdateClick as a no-argument callback that forwards
 * each invoke to it.
 */
package ru.briratec.superapp.ui.psplight.dashboard

internal class LightPspDashboardFragmentRecommendationsAdapter2(private val receiver: LightPspDashboardFragment) : Function0<Unit> {
  override fun invoke() {
    (receiver::onRecommendationsErrorUpdateClick)()
  }
}
