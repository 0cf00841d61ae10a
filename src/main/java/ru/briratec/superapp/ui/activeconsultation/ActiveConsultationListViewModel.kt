/*
 * Loads active medical events, converts them into ConsultationEventData and publishes them
 * together with a ContentState. A load starts on creation and again on each onRetry. Starting a
 * load while one is active does nothing. Inside a load, Loading is set first, then the list, then
 * Empty or Content, and any failure ends in Error.
 */
package ru.briratec.superapp.ui.activeconsultation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.medcard.GetActiveMedicalEventsUseCase
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch

class ActiveConsultationListViewModel(
    private val getActiveMedicalEventsUseCase: GetActiveMedicalEventsUseCase,
) : AppViewModel() {
    /**
     * Holds the job of the current load. Its isActive value is the guard against overlapping
     * loads.
     */
    private var loadPspJob: Job? = null

    private val _activeConsultationsLiveData = MutableLiveData<List<ConsultationEventData>>()
    val activeConsultationsLiveData: LiveData<List<ConsultationEventData>> =
        _activeConsultationsLiveData.asLiveData()

    private val _stateLiveData = MutableLiveData<ContentState>(ContentState.Loading)
    val stateLiveData: LiveData<ContentState> = _stateLiveData.asLiveData()

    /**
     * The first load starts when the view model is created, without a request from the activity.
     */
    init {
        loadData()
    }

    fun onRetry() = loadData()

    /** Загружает данные */
    private fun loadData() {
        try {
            // A second call during a running load returns here. For example, tapping retry twice
            // starts one load.
            if (loadPspJob?.isActive == true) {
                return
            }

            loadPspJob =
                viewModelScope.launch(handler = { _stateLiveData.value = ContentState.Error(it) }) {
                    _stateLiveData.value = ContentState.Loading

                    // Список активных обращений
                    val events = getActiveMedicalEventsUseCase.execute(null)
                    // mapNotNull drops events whose createFrom returns null. For example, 3 events
                    // with 2 unconvertible give a list of 1 and Content, while 3 unconvertible
                    // give an empty list and Empty.
                    _activeConsultationsLiveData.value =
                        events.mapNotNull { ConsultationEventData.createFrom(it) }

                    // The value is read back from the LiveData that was just set, so the state
                    // reflects the list that was published.
                    val activeConsultations = _activeConsultationsLiveData.value
                    if (activeConsultations.isNullOrEmpty()) {
                        _stateLiveData.value = ContentState.Empty
                    } else {
                        _stateLiveData.value = ContentState.Content
                    }
                }
        } catch (th: Throwable) {
            // Anything thrown while starting the job is also reported as Error.
            _stateLiveData.value = ContentState.Error(th)
        }
    }
}
