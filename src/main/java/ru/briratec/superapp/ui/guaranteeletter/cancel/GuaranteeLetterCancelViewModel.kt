/*
 * Drives the cancellation screen: construction starts loading the cancel reasons, and the UI reads
 * infoState to pick what to show. Loading and cancelling each launch a coroutine in viewModelScope
 * that sets Loading, then Success or SuccessfullyCancelled, while an exception handler turns a
 * failure into Error. onRetry repeats only the reasons load, so after a failed cancel it returns
 * the screen to the reasons list.
 */
package ru.briratec.superapp.ui.guaranteeletter.cancel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import ru.briratec.superapp.domain.guaranteeletter.CancelGuaranteeLetterUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetGuaranteeLetterCancelReasonsUseCase
import ru.briratec.superapp.domain.medpacs.model.CancelReasonsInfo
import ru.briratec.superapp.domain.medpacs.model.CancelRequestParams
import ru.briratec.superapp.ui.base.AppViewModel

class GuaranteeLetterCancelViewModel(
  private val guaranteeLetterId: String,
  private val getGuaranteeLetterCancelReasonsUseCase: GetGuaranteeLetterCancelReasonsUseCase,
  private val cancelGuaranteeLetterUseCase: CancelGuaranteeLetterUseCase,
) : AppViewModel() {
  /**
   * Compose state backing infoState, so composables reading it recompose on every change.
   */
  private val infoStateHolder: MutableState<CancelUiState> = mutableStateOf(CancelUiState.Loading)

  public var infoState: CancelUiState
    get() = infoStateHolder.value
    private set(value) {
      infoStateHolder.value = value
    }

  init {
    this.loadCancelReasons()
  }

  public fun onRetry() {
    this.loadCancelReasons()
  }

  private fun loadCancelReasons() {
    // The handler catches a throwing use case, leaving Error as the last state instead of crashing
    // the scope.
    viewModelScope.launch(CoroutineExceptionHandler { _, exception -> this.infoState = CancelUiState.Error(exception); exception.printStackTrace() }) {
      this@GuaranteeLetterCancelViewModel.infoState = CancelUiState.Loading
      val info: CancelReasonsInfo = this@GuaranteeLetterCancelViewModel.getGuaranteeLetterCancelReasonsUseCase.execute(Unit)
      this@GuaranteeLetterCancelViewModel.infoState = CancelUiState.Success(info)
    }
  }

  /**
   * comment defaults to empty, so a reason alone is enough to send the request.
   */
  public fun cancelGuaranteeLetter(cancelReasonType: String, comment: String = "") {
    viewModelScope.launch(CoroutineExceptionHandler { _, exception -> this.infoState = CancelUiState.Error(exception); exception.printStackTrace() }) {
      this@GuaranteeLetterCancelViewModel.infoState = CancelUiState.Loading
      // The id fixed at construction ties every cancel request from this view model to one letter.
      val params: CancelRequestParams = CancelRequestParams(this@GuaranteeLetterCancelViewModel.guaranteeLetterId, cancelReasonType, comment)
      this@GuaranteeLetterCancelViewModel.cancelGuaranteeLetterUseCase.execute(params)
      this@GuaranteeLetterCancelViewModel.infoState = CancelUiState.SuccessfullyCancelled
    }
  }
}
