/*
 * Screen states for cancellation: loading, loaded reasons, a failure carrying its throwable, and a
 * finished cancel.
 */
package ru.briratec.superapp.ui.guaranteeletter.cancel

import ru.briratec.superapp.domain.medpacs.model.CancelReasonsInfo

sealed interface CancelUiState {
    object Loading : CancelUiState
    data class Success(val info: CancelReasonsInfo) : CancelUiState
    data class Error(val th: Throwable) : CancelUiState
    object SuccessfullyCancelled : CancelUiState
}
