/*
 * Drives the cancel screen for one preorder. It loads the cancel reasons on creation, then submits
 * the chosen reason and comment. Both flows run in viewModelScope and report through the single
 * observable infoState: Loading first, then Success or SuccessfullyCancelled, or Error when a use
 * case throws. onRetry reruns only the reason load.
 */
package ru.briratec.superapp.ui.guaranteeletter.cancel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.guaranteeletter.CancelPreorderUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetPreorderCancelReasonsUseCase
import ru.briratec.superapp.domain.medpacs.model.CancelRequestParams
import ru.briratec.superapp.ui.base.AppViewModel

class PreorderCancelViewModel(
    private val preorderId: String,
    private val getPreorderCancelReasonsUseCase: GetPreorderCancelReasonsUseCase,
    private val cancelPreorderUseCase: CancelPreorderUseCase
) : AppViewModel() {
    /**
     * Both flows write this state, so a failed cancel replaces the loaded reasons with Error. It
     * is backed by Compose state, so each write triggers recomposition.
     */
    var infoState: CancelUiState by mutableStateOf(CancelUiState.Loading)
        private set

    init {
        loadCancelReasons()
    }

    fun onRetry() {
        loadCancelReasons()
    }

    private fun loadCancelReasons() {
        // Catches exceptions the use case throws inside the launched coroutine, so the screen
        // shows Error instead of the app crashing.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            infoState = CancelUiState.Error(throwable)
            throwable.printStackTrace()
        }
        viewModelScope.launch(exceptionHandler) {
            infoState = CancelUiState.Loading
            val cancelInfo = getPreorderCancelReasonsUseCase.execute(Unit)
            infoState = CancelUiState.Success(cancelInfo)
        }
    }

    /**
     * The comment defaults to empty, so callers may pass only the reason type; the preorder id
     * comes from the constructor.
     */
    fun cancelPreorder(
        cancelReasonType: String,
        comment: String = ""
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            infoState = CancelUiState.Error(throwable)
            throwable.printStackTrace()
        }
        viewModelScope.launch(exceptionHandler) {
            infoState = CancelUiState.Loading
            cancelPreorderUseCase.execute(CancelRequestParams(preorderId, cancelReasonType, comment))
            infoState = CancelUiState.SuccessfullyCancelled
        }
    }
}
