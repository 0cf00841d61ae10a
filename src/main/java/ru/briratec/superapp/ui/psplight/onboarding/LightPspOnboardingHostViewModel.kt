/*
 * Keeps the screen state for a PSP onboarding host: a content state that starts as Loading, and
 * the PSP status returned when onboarding is marked done. sendOnboardingDone runs in
 * viewModelScope, with onUpdate as an alias for it. It shows Loading, sends the pspId to the use
 * case and stores the returned status. It then shows Content and sends a PspList updating event,
 * and any exception on that path becomes an Error state. The class also remembers a pager position
 * and logs back and start clicks with the PSP tag.
 */
package ru.briratec.superapp.ui.psplight.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.events.SendUpdatingEventUseCase
import ru.briratec.superapp.domain.events.UpdatingEvent
import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData
import ru.briratec.superapp.domain.lightpsp.onboarding.SendLightPspOnboardingDoneUseCase
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.extensions.asLiveData

class LightPspOnboardingHostViewModel(
    private val pspInfo: PspInfo,
    private val sendLightPspOnboardingDoneUseCase: SendLightPspOnboardingDoneUseCase,
    private val sendUpdatingEventUseCase: SendUpdatingEventUseCase,
) : AppViewModel() {

    private val _contentStateLiveData = MutableLiveData<ContentState>(ContentState.Loading)
    val contentStateLiveData: LiveData<ContentState> = _contentStateLiveData.asLiveData()

    private val _pspStatus = MutableLiveData<LightPspStatusData>()
    val pspStatus: LiveData<LightPspStatusData> = _pspStatus.asLiveData()

    /**
     * postValue lets startLoad and finishLoad run off the main thread, and when several posts
     * arrive before dispatch, only the last one is applied.
     */
    fun startLoad() {
        _contentStateLiveData.postValue(ContentState.Loading)
    }

    fun finishLoad() {
        _contentStateLiveData.postValue(ContentState.Content)
    }

    fun onUpdate() {
        sendOnboardingDone()
    }

    fun sendOnboardingDone() {
        viewModelScope.launch {
            try {
                // Unlike startLoad, the value is set here directly, because viewModelScope runs on
                // the main dispatcher.
                _contentStateLiveData.value = ContentState.Loading
                // getOrThrow turns a failed result into an exception for the catch below, so
                // pspStatus keeps its previous value and the state becomes Error.
                _pspStatus.value = sendLightPspOnboardingDoneUseCase.executeWithResult(pspInfo.pspId).getOrThrow()
                _contentStateLiveData.value = ContentState.Content
                // The list update is sent only after a status has been stored; if this call
                // throws, the state still switches from Content to Error.
                sendUpdatingEventUseCase.execute(UpdatingEvent.PspList)
            } catch (error: Exception) {
                _contentStateLiveData.value = ContentState.Error(error)
            }
        }
    }

    /**
     * Not observable and not saved; it reads 0 until changeOldPagePosition is called.
     */
    private var oldPagePosition = 0

    fun changeOldPagePosition(position: Int) {
        oldPagePosition = position
    }

    fun requireOldPagePosition(): Int = oldPagePosition

    fun onPspOnboardingBackClick() {
        pspInfo.tag.let { tag ->
            analyticsLog(
                AnalyticsEvent.AnalyticsEventPspOnbordingBack(pspTag = tag)
            )
        }
    }

    fun onPspOnboardingStartedClick() {
        pspInfo.tag.let { tag ->
            analyticsLog(
                AnalyticsEvent.AnalyticsEventPspOnbordingStarted(pspTag = tag)
            )
        }
    }
}
