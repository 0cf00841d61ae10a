/*
 * Loads the drugs for one PSP as soon as the view model is created and tracks loading, content and
 * error in contentState. The UI reads the list from drugs and gets one-shot survey results from
 * events. When the user sends the chosen drug ids, a success first announces that the PSP list
 * changed and then emits FinishSurvey with a status parsed from the server's string. A failed send
 * sets CustomState instead. Both network calls run in viewModelScope, so they are cancelled
 * together with the view model.
 */
package ru.briratec.superapp.ui.psplight.dashboard.drugchoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.data.net.lightpsp.LightPspPspTagContainer
import ru.briratec.superapp.domain.events.SendUpdatingEventUseCase
import ru.briratec.superapp.domain.events.UpdatingEvent
import ru.briratec.superapp.domain.lightpsp.drugchoice.GetLightPspDrugsUseCase
import ru.briratec.superapp.domain.lightpsp.drugchoice.SendLightPspDrugsUseCase
import ru.briratec.superapp.domain.lightpsp.drugchoice.model.LightPspDrug
import ru.briratec.superapp.domain.lightpsp.drugchoice.model.LightPspSendDrugsQuery
import ru.briratec.superapp.domain.psp.model.PspStatus
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.psplight.survey.LightPspSurveyEvent
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.setEvent

class DrugChoiceViewModel(
    private val pspId: String,
    private val getLightPspDrugsUseCase: GetLightPspDrugsUseCase,
    private val sendLightPspDrugsUseCase: SendLightPspDrugsUseCase,
    private val sendUpdatingEventUseCase: SendUpdatingEventUseCase
) : AppViewModel() {

    private val _contentState = MutableLiveData<ContentState>()
    val contentState: LiveData<ContentState> = _contentState.asLiveData()

    private val _events = MutableLiveData<Event<LightPspSurveyEvent>>()
    val events: LiveData<Event<LightPspSurveyEvent>> = _events.asLiveData()

    private val _drugs = MutableLiveData<List<LightPspDrug>>()
    val drugs: LiveData<List<LightPspDrug>> = _drugs.asLiveData()

    init {
        // Loading starts in init so the screen has data without a separate call, and loadDrugs
        // stays public so the UI can retry after an Error state.
        loadDrugs()
    }

    fun loadDrugs() {
        viewModelScope.launch {
            _contentState.value = ContentState.Loading
            // The drugs list is replaced only on success, so a failed reload keeps the previous
            // list while contentState shows the error.
            getLightPspDrugsUseCase.executeWithResult(pspId).onSuccess { result ->
                _drugs.value = result
                _contentState.value = ContentState.Content
            }.onFailure {
                _contentState.value = ContentState.Error(it)
            }
        }
    }

    /**
     * Both logging methods send the shared pspTag with the given titles and differ only in event
     * type, so the caller decides whether this is the first choice or a changed one.
     */
    fun logDrugsFirstChoice(chosenDrugsTitleForAnalytics: List<String>) {
        analyticsLog(
            AnalyticsEvent.AnalyticsEventDrugsFirstChoice(
                pspTag = LightPspPspTagContainer.pspTag,
                drugs = chosenDrugsTitleForAnalytics
            )
        )
    }

    fun logDrugsChangeChoice(chosenDrugsTitleForAnalytics: List<String>) {
        analyticsLog(
            AnalyticsEvent.AnalyticsEventDrugsChangeChoice(
                pspTag = LightPspPspTagContainer.pspTag,
                drugs = chosenDrugsTitleForAnalytics
            )
        )
    }

    fun sendChosenDrugs(drugIds: List<String>) {
        viewModelScope.launch {
            _contentState.value = ContentState.Loading
            sendLightPspDrugsUseCase.executeWithResult(
                LightPspSendDrugsQuery(
                    lightPspId = pspId,
                    drugIds = drugIds
                )
            ).onSuccess { result ->
                sendUpdatingEventUseCase.execute(UpdatingEvent.PspList)
                val pspStatus = result.pspStatus
                // Resolve the status by its serial name first, then by constant name,
                // then by the upper snake case form; unknown values fall back to ELSE.
                val constantName = PspStatus::class.java.declaredFields
                    .filter { it.isEnumConstant }
                    .map { it.declaredAnnotations.findSerialNameValue() to it.name }
                    .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
                    .firstOrNull { it.first == pspStatus }
                    ?.second
                // When no constant's serial name matches pspStatus, constantName is null, the
                // non-null assertion throws, and the exception moves the lookup on to the next
                // step.
                val parsedStatus: PspStatus? = try {
                    enumValueOf<PspStatus>(constantName!!)
                } catch (e: Exception) {
                    try {
                        // enumValueOf matches the exact constant name and throws when nothing
                        // matches, so a differently cased string reaches the converted form below.
                        enumValueOf<PspStatus>(pspStatus)
                    } catch (e: Exception) {
                        try {
                            enumValueOf<PspStatus>(pspStatus.camelToUpperSnakeCase())
                        } catch (e: Exception) {
                            // Null here means none of the three lookups matched, and the event
                            // below then carries ELSE.
                            null
                        }
                    }
                }
                _events.setEvent(
                    LightPspSurveyEvent.FinishSurvey(
                        pspStatus = parsedStatus ?: PspStatus.ELSE
                    )
                )
            }.onFailure {
                // A failed send sets CustomState with no throwable attached, unlike a failed load,
                // which carries its error in ContentState.Error.
                _contentState.value = ContentState.CustomState
            }
        }
    }
}
