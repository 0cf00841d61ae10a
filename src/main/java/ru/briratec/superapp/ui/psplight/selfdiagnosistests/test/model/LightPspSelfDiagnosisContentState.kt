/*
 * Sealed set of content states for a screen: empty, full and small loading or error variants,
 * loaded content and a custom state, where both error variants carry the causing Throwable.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.model

sealed class LightPspSelfDiagnosisContentState {
    object Empty : LightPspSelfDiagnosisContentState()
    data class Error(val th: Throwable) : LightPspSelfDiagnosisContentState()
    object Loading : LightPspSelfDiagnosisContentState()
    data class SmallError(val th: Throwable) : LightPspSelfDiagnosisContentState()
    object SmallLoading : LightPspSelfDiagnosisContentState()
    object Content : LightPspSelfDiagnosisContentState()
    object CustomState : LightPspSelfDiagnosisContentState()
}
