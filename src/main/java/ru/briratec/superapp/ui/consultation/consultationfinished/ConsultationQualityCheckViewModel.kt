/*
 * Loads the quality-check options for eventId and sends the chosen rating with the selected
 * options' ids. Progress and failure go through contentStateLiveData, options through
 * qualityCheckListLiveData, and a one-shot event marks that sending started. Each request sets
 * Loading first, then success or the launch handler replaces it.
 */
package ru.briratec.superapp.ui.consultation.consultationfinished

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ru.briratec.superapp.domain.consultationfinished.GetQualityCheckListUseCase
import ru.briratec.superapp.domain.consultationfinished.SendQualityCheckListUseCase
import ru.briratec.superapp.domain.consultationfinished.model.QualityOption
import ru.briratec.superapp.domain.consultationfinished.model.SendQualityCheckListParams
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.consultation.consultationfinished.model.ConsultationQualityCheckEvent
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch
import ru.briratec.superapp.ui.utils.extensions.setEvent

class ConsultationQualityCheckViewModel(
    private val eventId: Int,
    private val getQualityCheckListUseCase: GetQualityCheckListUseCase,
    private val sendQualityCheckListUseCase: SendQualityCheckListUseCase
) : AppViewModel() {

    private val _qualityCheckListLiveData = MutableLiveData<List<QualityOption>>()
    val qualityCheckListLiveData: LiveData<List<QualityOption>> = _qualityCheckListLiveData
        .asLiveData()

    private val _contentStateLiveData = MutableLiveData<ContentState>()
    val contentStateLiveData: LiveData<ContentState> = _contentStateLiveData
        .asLiveData()

    private val _eventLiveData = MutableLiveData<Event<ConsultationQualityCheckEvent>>()
    val eventLiveData: LiveData<Event<ConsultationQualityCheckEvent>> = _eventLiveData
        .asLiveData()

    /**
     * On success Content replaces Loading; the handler given to launch puts whatever it receives
     * into ContentState.Error.
     */
    fun getQualityCheckList() {
        _contentStateLiveData.value = ContentState.Loading
        viewModelScope.launch(
            handler = { _contentStateLiveData.value = ContentState.Error(it) }
        ) {
            getQualityCheckListUseCase.execute(eventId)
                .let { onChecklistLoaded(it) }
        }
    }

    /**
     * The list is set before Content, so the options are already present when Content is
     * dispatched.
     */
    private fun onChecklistLoaded(checklist: List<QualityOption>) {
        _qualityCheckListLiveData.value = checklist
        _contentStateLiveData.value = ContentState.Content
    }

    /**
     * A null options list stays null in params instead of becoming empty; options with ids 4 and 7
     * give [4, 7].
     */
    fun onSendRating(rating: Int, qualityCheckIdsList: List<QualityOption>?) {
        val params = SendQualityCheckListParams(
            eventId,
            rating,
            qualityCheckIdsList?.map { it.id }
        )

        // Emitted before the request, so it fires even if sending later fails.
        _eventLiveData.setEvent(ConsultationQualityCheckEvent.RatingSending)
        _contentStateLiveData.value = ContentState.Loading

        viewModelScope.launch(
            handler = { _contentStateLiveData.value = ContentState.Error(it) }
        ) {
            sendQualityCheckListUseCase.execute(params)
            // Success ends in Empty, not Content.
            _contentStateLiveData.value = ContentState.Empty
        }
    }
}
