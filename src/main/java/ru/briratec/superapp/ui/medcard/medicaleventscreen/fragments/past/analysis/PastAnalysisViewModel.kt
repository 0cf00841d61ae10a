/*
 * Runs the download of a past event's protocol PDF and reports it through two LiveData streams: a
 * state for ongoing UI and Event-wrapped notifications. onDownloadPDFClick builds the request,
 * emits a started event and switches the state to in progress, then runs the use case in
 * viewModelScope. Success and failure each emit their own event and return the state to not in
 * progress.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ru.briratec.superapp.domain.download.DownloadMedCardProtocolUseCase
import ru.briratec.superapp.domain.download.model.FileNameFormatter
import ru.briratec.superapp.domain.download.model.MedCardProtocolFileRequestParam
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.model.PastEventDownloadEvent
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.model.PastEventDownloadState
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch
import ru.briratec.superapp.ui.utils.extensions.setEvent

class PastAnalysisViewModel(
    private val downloadMedCardProtocolUseCase: DownloadMedCardProtocolUseCase
) : AppViewModel() {

    /**
     * Starts at DownloadNotInProgress, so an observer gets a value as soon as it subscribes.
     */
    private val _downloadStateLiveData = MutableLiveData<PastEventDownloadState>(
        PastEventDownloadState.DownloadNotInProgress
    )
    val downloadStateLiveData: LiveData<PastEventDownloadState> = _downloadStateLiveData.asLiveData()

    private val _downloadEventLiveData = MutableLiveData<Event<PastEventDownloadEvent>>()
    val downloadEventLiveData: LiveData<Event<PastEventDownloadEvent>> = _downloadEventLiveData.asLiveData()

    fun onDownloadPDFClick(id: Int, fileNamePrefix: String) {

        val param = MedCardProtocolFileRequestParam(
            eventId = id,
            fileNameFormatter = FileNameFormatter(prefix = fileNamePrefix)
        )

        _downloadEventLiveData.setEvent(PastEventDownloadEvent.DownloadStarted)
        // Set synchronously on the calling thread before the coroutine starts, so the view sees
        // progress without waiting for the download.
        _downloadStateLiveData.value = PastEventDownloadState.DownloadInProgress

        // The first lambda handles a thrown error: it reports DownloadError and clears the
        // progress state, so a failed download does not leave the UI stuck in progress.
        viewModelScope.launch({
            it.printStackTrace()
            _downloadEventLiveData.setEvent(PastEventDownloadEvent.DownloadError)
            _downloadStateLiveData.value = PastEventDownloadState.DownloadNotInProgress
        }) {
            downloadMedCardProtocolUseCase.execute(param)
            // Reached only after execute returns without throwing, so a completed event always
            // follows a finished download.
            _downloadEventLiveData.setEvent(PastEventDownloadEvent.DownloadCompleted)
            _downloadStateLiveData.value = PastEventDownloadState.DownloadNotInProgress
        }
    }

}
