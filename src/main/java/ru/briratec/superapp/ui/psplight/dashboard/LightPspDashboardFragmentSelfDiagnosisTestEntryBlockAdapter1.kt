/*
 * Exposes the fragment's onSelfDiagnosisTestsEntryBlockClick as a no-argument callback that
 * forwards each invoke to that method.
 */
package ru.briratec.superapp.ui.psplight.dashboard

internal class LightPspDashboardFragmentSelfDiagnosisTestEntryBlockAdapter1(private val receiver: LightPspDashboardFragment) :
    Function0<Unit> {
  override fun invoke() {
    (receiver::onSelfDiagnosisTestsEntryBlockClick)()
  }
}
