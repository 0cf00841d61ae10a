/*
 * Drives the onboarding host screen by exposing a content state and one-shot events as LiveData,
 * and by sending analytics for the back, start and start-form buttons, each tagged with pspTag.
 * Completing onboarding runs three use cases in turn inside viewModelScope: it marks onboarding
 * complete, broadcasts a PspList update, then fetches the status and emits Finish with it. If any
 * of these throws, the content state returns to Content and ShowError carries the exception. The
 * page position is stored as plain state so the host can set it and read it back.
 */
package ru.briratec.superapp.custompsp.presentation.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.custompsp.domain.onboarding.SetSkinToxicityOnboardingCompleteUseCase
import ru.briratec.superapp.custompsp.domain.pspstatus.GetSkinToxicityStatusUseCase
import ru.briratec.superapp.custompsp.presentation.onboarding.model.CustomPspOnboardingEvent
import ru.briratec.superapp.domain.events.SendUpdatingEventUseCase
import ru.briratec.superapp.domain.events.UpdatingEvent
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.setEvent

class CustomPspOnboardingHostViewModel(
    private val pspTag: String,
    private val setSkinToxicityOnboardingCompleteUseCase: SetSkinToxicityOnboardingCompleteUseCase,
    private val getSkinToxicityStatusUseCase: GetSkinToxicityStatusUseCase,
    private val sendUpdatingEventUseCase: SendUpdatingEventUseCase
) : AppViewModel() {

    /**
     * Holds the last page index given to changeOldPagePosition, starting at 0, and is returned
     * unchanged by requireOldPagePosition with no bounds check.
     */
    private var oldPagePosition: Int = 0

    private val _contentState = MutableLiveData<ContentState>(ContentState.Content)
    val contentState: LiveData<ContentState> = _contentState.asLiveData()

    private val _eventLiveData = MutableLiveData<Event<CustomPspOnboardingEvent>>()
    val eventLiveData: LiveData<Event<CustomPspOnboardingEvent>> = _eventLiveData.asLiveData()

    fun onCompleteOnboardingClick() {
        // Resets the state to Content so that a failure in any of the three use cases does not
        // leave the screen stuck in Loading.
        val expHandler = CoroutineExceptionHandler { _, exception ->
            _contentState.value = ContentState.Content
            _eventLiveData.setEvent(CustomPspOnboardingEvent.ShowError(exception))
        }

        viewModelScope.launch(expHandler) {
            _contentState.value = ContentState.Loading
            // The status is fetched only after completion is saved and the update is broadcast, so
            // Finish carries the status read after completion.
            setSkinToxicityOnboardingCompleteUseCase.execute(Unit)
            sendUpdatingEventUseCase.execute(UpdatingEvent.PspList)
            val status = getSkinToxicityStatusUseCase.execute(Unit)
            _eventLiveData.setEvent(CustomPspOnboardingEvent.Finish(status))
        }
    }

    fun changeOldPagePosition(position: Int) {
        oldPagePosition = position
    }

    fun requireOldPagePosition() = oldPagePosition

    fun onPspOnboardingBackClick() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspOnbordingBack(pspTag))
    }

    fun onPspOnboardingStartedClick() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspOnbordingStarted(pspTag))
    }

    fun onPspStartFormStartedClick() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspStartFormStarted(pspTag))
    }
}
