/*
 * Holds the med-package screen's data in LiveData: a loading, content or error state, the loaded
 * packs, paged past events of the pack in view, action sections marked for new chat messages, and
 * a push-request flag read from app preferences. loadMedPacks and loadPastEvents each keep their
 * own job and cancel the previous one before starting, so only the latest request writes its
 * result. A new-message subscription starts in init and rebuilds the action sections each time
 * chat changes arrive. It uses the first loaded pack, or else the pack last passed to
 * loadPastEvents.
 */
package ru.briratec.superapp.ui.medpacs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.domain.chat.newmessage.model.DialogType
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData
import ru.briratec.superapp.domain.chat.newmessage.usecase.GetNewMessageChangesUseCase
import ru.briratec.superapp.domain.featuretoggle.GetFeatureTogglesUseCase
import ru.briratec.superapp.domain.featuretoggle.model.FeatureToggleCode
import ru.briratec.superapp.domain.medcard.model.MedPackActionType
import ru.briratec.superapp.domain.medcard.model.MedPackActionsHeaders
import ru.briratec.superapp.domain.medpacs.SendOnEmergencyCallUseCase
import ru.briratec.superapp.domain.medpacs.UpdateMedPackScreenStateUseCase
import ru.briratec.superapp.domain.medpacs.model.MedPackOnboardingInfo
import ru.briratec.superapp.domain.medpacs.model.SendOnEmergencyCallRequest
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.medcard.medcardscreen.makePaging
import ru.briratec.superapp.ui.medcard.medcardscreen.model.PastMedicalEventUi
import ru.briratec.superapp.ui.medpacs.model.DentistryAppointmentUi
import ru.briratec.superapp.ui.medpacs.model.MedPack
import ru.briratec.superapp.ui.medpacs.model.MedPacks
import ru.briratec.superapp.ui.medpacs.model.MedpackUniversalHeaderUiData
import ru.briratec.superapp.ui.medpacs.model.MedpackUniversalUI
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch

/**
 * The med-package hub: loads the user's packs (with the onboarding and popup flags), the pack's
 * past events, the new-message marks of the pack's chats and the push-permission request flag.
 */
class MedPackViewModel(
    private val getFeatureTogglesUseCase: GetFeatureTogglesUseCase,
    private val updateMedPackScreenStateUseCase: UpdateMedPackScreenStateUseCase,
    private val getNewMessageChangesUseCase: GetNewMessageChangesUseCase,
    private val appPrefsManager: AppPrefsManager,
    private val sendOnEmergencyCallUseCase: SendOnEmergencyCallUseCase,
) : AppViewModel() {

    /**
     * Starts as Loading, so the screen shows progress before the first loadMedPacks call finishes.
     */
    private val _stateLiveData = MutableLiveData<ContentState>(ContentState.Loading)
    val stateLiveData: LiveData<ContentState> = _stateLiveData.asLiveData()

    private val _medPacksLiveData = MutableLiveData<MedPacks>()
    val medPacksLiveData: LiveData<MedPacks> = _medPacksLiveData.asLiveData()

    private val _pastMedicalEventsLiveData = MutableLiveData<PagingData<PastMedicalEventUi>>()
    val pastMedicalEventsLiveData: LiveData<PagingData<PastMedicalEventUi>> = _pastMedicalEventsLiveData.asLiveData()

    private val _newMessageDataLiveData = MutableLiveData<List<MedpackUniversalHeaderUiData>>()
    val newMessageDataLiveData: LiveData<List<MedpackUniversalHeaderUiData>> = _newMessageDataLiveData.asLiveData()

    /**
     * Seeded from preferences at construction; onResume reads the same preference again to pick up
     * a value stored while the screen was away.
     */
    private val _isRequestedEnablePushNotificationLiveData =
        MutableLiveData(appPrefsManager.isPushNotificationEnableRequestedFromDashboardMedPack)
    val isRequestedEnablePushNotificationLiveData: LiveData<Boolean> =
        _isRequestedEnablePushNotificationLiveData.asLiveData()

    /**
     * Cancelled by each new loadMedPacks call, so an older load cannot overwrite newer packs or
     * state.
     */
    private var loadJob: Job? = null
    /**
     * Cancelling this job also drops the previous pack's page cache, because cachedIn ties that
     * cache to this job's scope.
     */
    private var pastEventsJob: Job? = null
    /**
     * Latest new-message changes, read by hasNewMessages whenever sections are built. It stays
     * null until the first emission, and while null no card is marked.
     */
    private var newMessageData: NewMessageData? = null
    /**
     * Fallback pack for rebuilding sections when no packs are loaded; set by loadPastEvents.
     */
    private var shownMedPack: MedPack? = null

    init {
        // Subscribes in init, so new-message marks arrive without a separate call; the
        // subscription lasts as long as viewModelScope.
        subscribeNewMessages()
    }

    /**
     * Packs are loaded only while the med-packages toggle is on; otherwise an empty MedPacks comes
     * back and no screen is opened.
     */
    fun loadMedPacks() {
        _stateLiveData.value = ContentState.Loading
        loadJob?.cancel()
        // The first block takes a failure and turns it into Error state. On success, the packs are
        // published before the state becomes Content, so observers reacting to Content can already
        // read them.
        loadJob = viewModelScope.launch({ _stateLiveData.value = ContentState.Error(it) }) {
            // Toggles are fetched first because the update request carries the MED_PACKS_B2B flag.
            val toggles = getFeatureTogglesUseCase.execute(Unit)
            val medPacks = updateMedPackScreenStateUseCase.execute(
                MedPackOnboardingInfo(featureToggleOn = toggles.isAvailable(FeatureToggleCode.MED_PACKS_B2B))
            )
            _medPacksLiveData.value = medPacks
            _stateLiveData.value = ContentState.Content
        }
    }

    /**
     * Only the flag is stored (no toggle is passed, so no packs are loaded): the screen itself
     * opens the pack's info.
     */
    fun markOnboardingComplete() {
        viewModelScope.launch({ it.printStackTrace() }) {
            updateMedPackScreenStateUseCase.execute(MedPackOnboardingInfo(onboardingCompleted = true))
        }
    }

    fun loadPastEvents(medPack: MedPack) {
        shownMedPack = medPack
        pastEventsJob?.cancel()
        pastEventsJob = viewModelScope.launch {
            // Each emitted PagingData is posted straight to the LiveData while this job runs.
            medPack.pastMedicalEvents.makePaging().cachedIn(this).collect {
                _pastMedicalEventsLiveData.value = it
            }
        }
    }

    /**
     * The push-permission flag is read again, since the request sheet may have stored it; a pack
     * reload is done only when asked for.
     */
    fun onResume(shouldReloadMedPacks: Boolean) {
        _isRequestedEnablePushNotificationLiveData.value =
            appPrefsManager.isPushNotificationEnableRequestedFromDashboardMedPack
        // A reload goes through loadMedPacks, so the state returns to Loading first.
        if (shouldReloadMedPacks) loadMedPacks()
    }

    fun onCalledToEmergency(policyNumber: String) {
        // Picks the pack with a matching policy number, else the first loaded pack; if no packs
        // are loaded, nothing is sent. The request carries the given policy number and the chosen
        // pack's id.
        val medPack = _medPacksLiveData.value?.list?.firstOrNull { it.policyNumber == policyNumber }
            ?: _medPacksLiveData.value?.list?.firstOrNull() ?: return
        viewModelScope.launch({ it.printStackTrace() }) {
            sendOnEmergencyCallUseCase.execute(SendOnEmergencyCallRequest(policyNumber, medPack.id))
        }
    }

    /**
     * The message the concierge chat sends on the user's behalf to book a dentist.
     */
    fun getAppointmentTextFromDentistryAppointmentUi(ui: DentistryAppointmentUi): String =
        "Здравствуйте! Хочу записаться к стоматологу.\n" +
            "Дата: ${ui.date}\n" +
            "Причина обращения: ${ui.reason}\n" +
            "Адрес: ${ui.address}\n" +
            "Номер полиса: ${ui.policyNumber}"

    /**
     * One section per header, one card per action; a chat card is marked when its chat has new
     * messages.
     */
    fun getMedPacksUiActionHeaders(headers: List<MedPackActionsHeaders>): List<MedpackUniversalHeaderUiData> =
        headers.map { header ->
            MedpackUniversalHeaderUiData(
                name = header.name,
                data = header.features.map { action ->
                    MedpackUniversalUI(
                        title = action.name,
                        subtitle = action.description,
                        newMessage = hasNewMessages(action.type),
                        type = action.type,
                        iconDrawable = getActionIcon(action.type),
                        iconBackground = R.drawable.bg_medpack_universal_circle,
                        serviceBackgroundColor = R.color.deprecated_app_white,
                    )
                }
            )
        }

    /**
     * Each emission is stored before the sections are rebuilt, because hasNewMessages reads the
     * stored value. If no pack is loaded or shown yet, the data is only stored, and a later call
     * to getMedPacksUiActionHeaders uses it.
     */
    private fun subscribeNewMessages() {
        viewModelScope.launch({ it.printStackTrace() }) {
            getNewMessageChangesUseCase.execute(MED_PACKAGES_CHAT_TAG).collect { data ->
                newMessageData = data
                (_medPacksLiveData.value?.list?.firstOrNull() ?: shownMedPack)?.let { medPack ->
                    _newMessageDataLiveData.value = getMedPacksUiActionHeaders(medPack.medPackActionsHeaders)
                }
            }
        }
    }

    private fun hasNewMessages(type: MedPackActionType): Boolean {
        // Only the three chat actions map to a dialog type; every other action returns false at
        // once, so TELECONSULTATION, for example, is never marked.
        val dialogType = when (type) {
            MedPackActionType.MED_CONCIERGE -> DialogType.WITH_MEDPACKAGE_ASSISTANT
            MedPackActionType.ON_CALL_DOCTOR -> DialogType.WITH_MEDPACKAGE_DOCTOR_ASSISTANT
            MedPackActionType.ON_CALL_PEDIATRIST -> DialogType.WITH_MEDPACKAGE_PEDIATRIST
            else -> return false
        }
        // True only when changes have arrived and their dialog types include this chat; null data
        // gives false.
        return newMessageData?.dialogTypes?.contains(dialogType) == true
    }

    /**
     * MED_CONCIERGE and CASE_ANALYSIS share the chat icon, and DRUGS_INSURANCE and
     * CANCER_INSURANCE share the drugs icon. Any type not listed gets the calendar icon.
     */
    private fun getActionIcon(type: MedPackActionType): Int = when (type) {
        MedPackActionType.TELECONSULTATION -> R.drawable.ic_video_call
        MedPackActionType.MED_CONCIERGE, MedPackActionType.CASE_ANALYSIS -> R.drawable.ic_chat
        MedPackActionType.ON_CALL_DOCTOR -> R.drawable.ic_stethoscope
        MedPackActionType.ON_CALL_PEDIATRIST -> R.drawable.ic_pediatrist
        MedPackActionType.DRUGS_INSURANCE, MedPackActionType.CANCER_INSURANCE -> R.drawable.ic_buy_drugs
        MedPackActionType.ANALYSIS -> R.drawable.ic_lab_tube
        MedPackActionType.RESEARCH -> R.drawable.ic_thermometer
        MedPackActionType.STOMATOLOGY -> R.drawable.ic_teeth
        MedPackActionType.PLANNED_HOSPITALIZATION -> R.drawable.ic_planned_hospitalization
        MedPackActionType.EMERGENCY_HOSPITALIZATION -> R.drawable.ic_emergency_hospitalization
        else -> R.drawable.ic_calendar_schedule_stethoscope
    }

    /**
     * Each analytics method logs one event object through analyticsLog; the referral event also
     * carries the nullable type and specialization.
     */
    fun analyticsEventPediatristChatOpened() = analyticsLog(AnalyticsEvent.AnalyticsEventMedPackPediatristChatOpened())

    fun analyticsEventConciergeChatOpened() = analyticsLog(AnalyticsEvent.AnalyticsEventMedPackConciergeChatOpened())

    fun analyticsEventDoctorChatOpened() = analyticsLog(AnalyticsEvent.AnalyticsEventMedPackDoctorChatOpened())

    fun analyticsEventDoctorOnlineOpened() = analyticsLog(AnalyticsEvent.AnalyticsEventMedPackDoctorOnlineOpened())

    fun analyticsEventDrugInsuranceOpened() = analyticsLog(AnalyticsEvent.AnalyticsEventDrugInsuranceOpened())

    fun analyticsEventMedPackDescriptionOpened() = analyticsLog(AnalyticsEvent.AnalyticsEventMedPackDescriptionOpened())

    fun analyticsEventReferralsClicked(referralType: String?, specialization: String?) =
        analyticsLog(AnalyticsEvent.AnalyticsEventReferralsClicked(referralType, specialization))

    private companion object {
        // Tag for which the new-message changes are requested.
        const val MED_PACKAGES_CHAT_TAG = "medpackages"
    }
}
