/*
 * Drives the download of a diagnostic event's protocol file and reports its progress to the
 * screen. A click builds a request from the event id, posts DownloadStarted and marks the state in
 * progress, then runs the use case in viewModelScope. Either path ends by posting
 * DownloadCompleted or DownloadError and returning the state to DownloadNotInProgress.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.diagnostic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ru.briratec.superapp.domain.download.DownloadMedCardProtocolUseCase
import ru.briratec.superapp.domain.download.model.MedCardProtocolFileRequestParam
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.model.PastEventDownloadEvent
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.model.PastEventDownloadState
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch
import ru.briratec.superapp.ui.utils.extensions.setEvent

class DiagnosticViewModel(private val downloadMedCardProtocolUseCase: DownloadMedCardProtocolUseCase) :
    AppViewModel() {

    /**
     * Starts as DownloadNotInProgress, so an observer that attaches before any click still
     * receives a settled state.
     */
    private val _downloadStateLiveData =
        MutableLiveData<PastEventDownloadState>(PastEventDownloadState.DownloadNotInProgress)
    val downloadStateLiveData: LiveData<PastEventDownloadState> =
        _downloadStateLiveData.asLiveData()

    private val _downloadEventLiveData = MutableLiveData<Event<PastEventDownloadEvent>>()
    val downloadEventLiveData: LiveData<Event<PastEventDownloadEvent>> =
        _downloadEventLiveData.asLiveData()

    /**
     * The event is posted before the state changes, so observers see DownloadStarted before the
     * state becomes DownloadInProgress.
     */
    fun onDownloadPDFClick(eventId: Int) {
        val param = MedCardProtocolFileRequestParam(eventId, true)
        _downloadEventLiveData.setEvent(PastEventDownloadEvent.DownloadStarted)
        _downloadStateLiveData.value = PastEventDownloadState.DownloadInProgress
        // The first lambda given to the project's launch extension is the error branch. It posts
        // DownloadError and resets the state, so the state does not stay DownloadInProgress.
        viewModelScope.launch({
            _downloadEventLiveData.setEvent(PastEventDownloadEvent.DownloadError)
            _downloadStateLiveData.value = PastEventDownloadState.DownloadNotInProgress
        }) {
            downloadMedCardProtocolUseCase.execute(param)
            _downloadEventLiveData.setEvent(PastEventDownloadEvent.DownloadCompleted)
            _downloadStateLiveData.value = PastEventDownloadState.DownloadNotInProgress
        }
    }
}
