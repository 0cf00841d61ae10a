/*
 * Models the stages of med pack activation as a sealed hierarchy, with data held only in the
 * in-progress, activated and error states.
 */
package ru.briratec.superapp.ui.medpacs.model

sealed class ActivationState {

    object Idle : ActivationState()

    object Loading : ActivationState()

    data class ActivationInProgress(
        val medPacks: MedPacks? = null
    ) : ActivationState()

    data class Activated(
        val medPacks: MedPacks
    ) : ActivationState()

    data class Error(val text: String?) : ActivationState()

    /**
     * Only Loading reports progress, so ActivationInProgress does not show it.
     */
    fun isShowProgress() = this is Loading

    fun isActivationInProgress() = this is ActivationInProgress

    fun isError() = this is Error
}
