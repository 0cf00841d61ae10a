/*
 * Loads one RMS medical event by its id and exposes the result as LiveData. The state starts as
 * Loading, then becomes Content with the use case result, or Error with the thrown exception.
 * Calling onRetry runs the same load again.
 */
package ru.briratec.superapp.ui.medcard.rms_medical_event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler

import ru.briratec.superapp.domain.medpacs.GetRmsMedicalEventUseCase
import ru.briratec.superapp.domain.medpacs.model.RmsMedicalEventInfo
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch

public class RmsMedicalEventViewModel(
    private val medicalEventId: String,
    private val getRmsMedicalEventUseCase: GetRmsMedicalEventUseCase,
) : AppViewModel() {
    /**
     * The state starts as Loading, so observers never see an empty value before the first load
     * finishes.
     */
    private val _rmsEventLiveData:
            MutableLiveData<ContentStateWithContentData<RmsMedicalEventInfo>> = MutableLiveData(
        ContentStateWithContentData.Loading
    )

    public final val rmsEventLiveData: LiveData<ContentStateWithContentData<RmsMedicalEventInfo>> =
        this._rmsEventLiveData.asLiveData()

    init {
        // Loading starts as soon as the view model is constructed, with no call from the screen
        // needed.
        this.loadRmsMedicalEvent()
    }

    public final fun onRetry() {
        this.loadRmsMedicalEvent()
    }

    private final fun loadRmsMedicalEvent() {
        // The first lambda handles failures from the block and publishes Error carrying the
        // exception, replacing Loading.
        viewModelScope.launch({ exception ->
            _rmsEventLiveData.value = ContentStateWithContentData.Error(exception)
        }) {
            // The state is reset here so that a retry after an Error shows Loading again. On the
            // first load it is already Loading.
            _rmsEventLiveData.value = ContentStateWithContentData.Loading
            val info = getRmsMedicalEventUseCase.execute(medicalEventId)
            // This line is reached only if execute returns without throwing.
            _rmsEventLiveData.value = ContentStateWithContentData.Content(info)
        }
    }
}
