/*
 * Exposes the fragment's onRecommendationsMoreInfoClick as a one-argument callback, passing each
 * LightPspRecommendationsData it receives straight through unchanged.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import ru.briratec.superapp.domain.lightpsp.model.LightPspRecommendationsData

internal class LightPspDashboardFragmentRecommendationsAdapter1(private val receiver: LightPspDashboardFragment) :
    Function1<LightPspRecommendationsData, Unit> {
  override fun invoke(p1: LightPspRecommendationsData) {
    (receiver::onRecommendationsMoreInfoClick)(p1)
  }
}
