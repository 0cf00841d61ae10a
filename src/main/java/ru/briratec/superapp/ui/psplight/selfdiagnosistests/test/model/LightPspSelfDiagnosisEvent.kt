/*
 * Sealed set of one-off events: show a question, show the final dialog, or finish the test.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.model

sealed class LightPspSelfDiagnosisEvent {
    object ShowQuestion : LightPspSelfDiagnosisEvent()
    object ShowFinalDialog : LightPspSelfDiagnosisEvent()
    object FinishTest : LightPspSelfDiagnosisEvent()
}
