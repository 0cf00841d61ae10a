/*
 * Screen states for the self-diagnosis results: Loading and Content carry nothing, and Error keeps
 * the thrown cause.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.results

sealed class LightPspSelfDiagnosisTestsResultsContentState {

    object Loading : LightPspSelfDiagnosisTestsResultsContentState()

    object Content : LightPspSelfDiagnosisTestsResultsContentState()

    data class Error(val th: Throwable): LightPspSelfDiagnosisTestsResultsContentState()

}
