/*
 * Starts the download of a past event's protocol file and reports its progress to the UI as events
 * on downloadEventLiveData. onDownloadPDFClick publishes DownloadStarted, then runs the download
 * use case in viewModelScope. It publishes DownloadCompleted once the use case returns. If the
 * coroutine throws, the first lambda given to launch prints the throwable and publishes
 * DownloadError instead.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ru.briratec.superapp.domain.download.DownloadMedCardProtocolUseCase
import ru.briratec.superapp.domain.download.model.MedCardProtocolFileRequestParam
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.model.PastEventDownloadEvent
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch
import ru.briratec.superapp.ui.utils.extensions.setEvent

class PastReportViewModel(
    private val downloadMedCardProtocolUseCase: DownloadMedCardProtocolUseCase
) : AppViewModel() {

    private val _downloadEventLiveData = MutableLiveData<Event<PastEventDownloadEvent>>()
    val downloadEventLiveData: LiveData<Event<PastEventDownloadEvent>> = _downloadEventLiveData.asLiveData()

    fun onDownloadPDFClick(eventId: Int) {
        val fileRequestParam = MedCardProtocolFileRequestParam(
            eventId,
            true
        )
        // Published before the coroutine is launched, so observers get it ahead of either outcome.
        _downloadEventLiveData.setEvent(PastEventDownloadEvent.DownloadStarted)
        viewModelScope.launch(
            {
                it.printStackTrace()
                _downloadEventLiveData.setEvent(PastEventDownloadEvent.DownloadError)
            }
        ) {
            downloadMedCardProtocolUseCase.execute(fileRequestParam)
            // Reached only if execute returns without throwing, so a failed run never ends in
            // DownloadCompleted.
            _downloadEventLiveData.setEvent(PastEventDownloadEvent.DownloadCompleted)
        }
    }
}
