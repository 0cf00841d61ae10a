/*
 * Sends the "features shown" completion for one PSP and exposes two LiveData streams to the
 * dialog: the resulting status, and a loading/content/error state. The content state starts as
 * Content. The status has no value until a send succeeds.
 */
package ru.briratec.superapp.ui.psplight.dashboard.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.lightpsp.dashboard.SendLightPspFeaturesForDialogCompleteUseCase
import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.psplight.LightPspContentState
import ru.briratec.superapp.ui.utils.extensions.asLiveData

class LightPspFeaturesDialogViewModel(
    private val pspInfo: PspInfo,
    private val sendFeatureCompleteUseCase: SendLightPspFeaturesForDialogCompleteUseCase
) : AppViewModel() {

    private val _contentStateData = MutableLiveData<LightPspContentState>(LightPspContentState.Content)
    val contentStateData: LiveData<LightPspContentState> = _contentStateData.asLiveData()

    /**
     * This has no initial value, so observers get nothing until the first successful send.
     */
    private val _pspStatus = MutableLiveData<LightPspStatusData>()
    val pspStatus: LiveData<LightPspStatusData> = _pspStatus.asLiveData()

    /**
     * The order is Loading, then the status, then Content. getOrThrow turns a failed result into
     * an exception. In that case the status keeps its old value and the state becomes
     * SnackBarError carrying that exception.
     */
    fun sendFeaturesComplete() {
        viewModelScope.launch {
            try {
                _contentStateData.value = LightPspContentState.Loading
                _pspStatus.value = sendFeatureCompleteUseCase.executeWithResult(pspInfo.pspId).getOrThrow()
                _contentStateData.value = LightPspContentState.Content
            } catch (th: Exception) {
                _contentStateData.value = LightPspContentState.SnackBarError(th)
            }
        }
    }
}
