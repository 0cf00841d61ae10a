/*
 * Models the three states of loading guarantee-letter success info: loading, loaded with its data,
 * or failed.
 */
package ru.briratec.superapp.ui.guaranteeletter.successpage

import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo

sealed interface GuaranteeLetterSuccessUiState {

    object Loading : GuaranteeLetterSuccessUiState

    data class Success(val info: GuaranteeLetterSuccessInfo) : GuaranteeLetterSuccessUiState

    object Error : GuaranteeLetterSuccessUiState
}
