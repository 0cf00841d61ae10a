/*
 * Exposes the fragment's onSecretDiscountsAdapterErrorUpdateClick as a no-argument callback that
 * forwards each invoke to it.
 */
package ru.briratec.superapp.ui.psplight.dashboard

internal class LightPspDashboardFragmentSecretDiscountsAdapter1(private val receiver: LightPspDashboardFragment) : Function0<Unit> {
  override fun invoke() {
    (receiver::onSecretDiscountsAdapterErrorUpdateClick)()
  }
}
