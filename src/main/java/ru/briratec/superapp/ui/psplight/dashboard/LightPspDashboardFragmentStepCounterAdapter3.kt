/*
 * Exposes the fragment's showStepsDiagram as a no-argument callback that forwards each invoke.
 */
package ru.briratec.superapp.ui.psplight.dashboard

internal class LightPspDashboardFragmentStepCounterAdapter3(private val receiver: LightPspDashboardFragment) : Function0<Unit> {
  override fun invoke() {
    (receiver::showStepsDiagram)()
  }
}
