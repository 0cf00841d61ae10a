/*
 * Loads guarantee-letter success info for one clinic and referral as soon as the view model is
 * created, and publishes each step as a GuaranteeLetterSuccessUiState. The same state is written
 * in parallel to a Compose state holder, read through infoState, and to a MutableLiveData exposed
 * through getInfoStateLiveData. loadData moves both from Loading to Success, or to Error when the
 * use case throws, and can be called again to retry.
 */
package ru.briratec.superapp.ui.guaranteeletter.successpage

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.guaranteeletter.GetGuaranteeLetterSuccessInfoUseCase
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessRequestParams
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.utils.extensions.asLiveData

class GuaranteeLetterSuccessViewModel(
    private val clinicId: String,
    private val referralId: String,
    private val getGuaranteeLetterSuccessInfoUseCase: GetGuaranteeLetterSuccessInfoUseCase
) : AppViewModel() {

    /**
     * Starts as Loading so the first read, made before the coroutine runs, already sees a valid
     * state.
     */
    private val infoStateDelegate = mutableStateOf<GuaranteeLetterSuccessUiState>(GuaranteeLetterSuccessUiState.Loading)
    private fun setInfoState(state: GuaranteeLetterSuccessUiState) { infoStateDelegate.value = state }
    val infoState: GuaranteeLetterSuccessUiState by infoStateDelegate
    private val _infoState = MutableLiveData<GuaranteeLetterSuccessUiState>(GuaranteeLetterSuccessUiState.Loading)

    private val infoStateLiveData = _infoState.asLiveData<GuaranteeLetterSuccessUiState>()

    fun getInfoStateLiveData(): LiveData<GuaranteeLetterSuccessUiState> = infoStateLiveData

    init {
        loadData()
    }

    fun loadData() {
        val handler = CoroutineExceptionHandler { _, exception ->
            setInfoState(GuaranteeLetterSuccessUiState.Error)
            // Error is written to both holders so Compose and LiveData observers stay in step.
            _infoState.value = GuaranteeLetterSuccessUiState.Error
            exception.printStackTrace()
        }
        viewModelScope.launch(handler) {
            setInfoState(GuaranteeLetterSuccessUiState.Loading)
            _infoState.value = GuaranteeLetterSuccessUiState.Loading
            // Arguments are positional, with referralId first and then clinicId.
            val params = GuaranteeLetterSuccessRequestParams(
                referralId, clinicId
            )
            val info = getGuaranteeLetterSuccessInfoUseCase.execute(params)
            setInfoState(GuaranteeLetterSuccessUiState.Success(info = info))
            _infoState.value = GuaranteeLetterSuccessUiState.Success(info = info)
        }
    }
}
