/*
 * Loads the features shown in a dialog for one PSP and exposes them, together with a content
 * state, as LiveData for a view to observe. Construction starts the first load. A view can call
 * loadFeaturesForDialog again to retry, and each call moves the content state from Loading to
 * either Content or Error.
 */
package ru.briratec.superapp.ui.psplight.dashboard.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.events.SendUpdatingEventUseCase
import ru.briratec.superapp.domain.events.UpdatingEvent
import ru.briratec.superapp.domain.lightpsp.dashboard.GetLightPspFeaturesForDialogUseCase
import ru.briratec.superapp.domain.lightpsp.model.LightPspFeatureForDialogData
import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.psplight.LightPspContentState
import ru.briratec.superapp.ui.utils.extensions.asLiveData

class LightPspFeaturesForDialogViewModel(
    private val pspInfo: PspInfo,
    private val getFeaturesForDialogUseCase: GetLightPspFeaturesForDialogUseCase,
    private val sendUpdatingEventUseCase: SendUpdatingEventUseCase
) : AppViewModel() {

    private val _contentStateData = MutableLiveData<LightPspContentState>(LightPspContentState.Loading)
    val contentStateData: LiveData<LightPspContentState> = _contentStateData.asLiveData()

    private val _featuresForDialog = MutableLiveData<List<LightPspFeatureForDialogData>>()
    val featuresForDialog: LiveData<List<LightPspFeatureForDialogData>> = _featuresForDialog.asLiveData()

    private val _pspStatus = MutableLiveData<LightPspStatusData>()
    val pspStatus: LiveData<LightPspStatusData> = _pspStatus.asLiveData()

    init {
        loadFeaturesForDialog()
    }

    /**
     * The work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     * getOrThrow turns a failed result into an exception, which the catch records as Error; in
     * that case the update event is not sent. The features are published before the event is sent,
     * and Content is set only after that call returns without throwing.
     */
    fun loadFeaturesForDialog() {
        viewModelScope.launch {
            try {
                _contentStateData.value = LightPspContentState.Loading
                _featuresForDialog.value = getFeaturesForDialogUseCase.executeWithResult(pspInfo.pspId).getOrThrow()
                sendUpdatingEventUseCase.execute(UpdatingEvent.PspList)
                _contentStateData.value = LightPspContentState.Content
            } catch (e: Exception) {
                _contentStateData.value = LightPspContentState.Error(e)
            }
        }
    }

}
