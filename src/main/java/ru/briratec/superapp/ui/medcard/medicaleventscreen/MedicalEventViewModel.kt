/*
 * Drives the screen for one medical event, chosen by the constructor's eventId: it loads the
 * event's details when created, on retry and after a chat ends, then publishes them with a
 * loading, content or error state. Each load runs several use cases one after another in a single
 * coroutine, and a thrown error switches the state to Error. One-off navigation and dialog
 * requests go out through eventLiveData, and the path of a downloaded calendar file goes out
 * through filePathLiveData. The event load and the calendar download share the state LiveData, so
 * whichever finishes last sets the state shown.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ru.briratec.superapp.domain.appointment.GetAppointmentAttributesDataUseCase
import ru.briratec.superapp.domain.appointment.model.AppointmentState
import ru.briratec.superapp.domain.download.GetMedCardProtocolUseCase
import ru.briratec.superapp.domain.download.model.MedCardProtocolFileRequestParam
import ru.briratec.superapp.domain.featuretoggle.GetFeatureTogglesUseCase
import ru.briratec.superapp.domain.medcard.DownloadCalendarEventFileUseCase
import ru.briratec.superapp.domain.medcard.GetMedicalEventUseCase
import ru.briratec.superapp.domain.medcard.SetMedicalEventAsViewedUseCase
import ru.briratec.superapp.domain.medcard.model.ActiveMedicalEventDetails
import ru.briratec.superapp.domain.medcard.model.DownloadCalendarEventFileRequestParam
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.domain.medcard.model.MedicalEventType
import ru.briratec.superapp.domain.medcard.model.protocol.PdfFileInfo
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.medcard.medicaleventscreen.model.MedicalEventViewModelEvent
import ru.briratec.superapp.ui.utils.extensions.launch
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.setEvent

class MedicalEventViewModel(
    private val eventId: Int,
    private val getFeatureTogglesUseCase: GetFeatureTogglesUseCase,
    private val getMedicalEventUseCase: GetMedicalEventUseCase,
    private val setMedicalEventAsViewedUseCase: SetMedicalEventAsViewedUseCase,
    private val getMedCardProtocolUseCase: GetMedCardProtocolUseCase,
    private val downloadCalendarEventFileUseCase: DownloadCalendarEventFileUseCase,
    private val getAppointmentAttributesDataUseCase: GetAppointmentAttributesDataUseCase
) : AppViewModel() {

    private val _medicalEventsLiveData: MutableLiveData<ActiveMedicalEventDetails> =
        MutableLiveData()
    val medicalEventsLiveData: LiveData<ActiveMedicalEventDetails> = _medicalEventsLiveData.asLiveData()

    /**
     * Starts as Loading so the screen shows progress before the first load finishes.
     */
    private val _stateLiveData = MutableLiveData<ContentState>(ContentState.Loading)
    val stateLiveData = _stateLiveData.asLiveData()

    private val _filePathLiveData = MutableLiveData<String>()
    val filePathLiveData = _filePathLiveData.asLiveData()

    private val _eventLiveData = MutableLiveData<Event<MedicalEventViewModelEvent>>()
    val eventLiveData = _eventLiveData.asLiveData()

    init {
        loadMedicalEvent()
    }

    fun onRetryLoading() {
        loadMedicalEvent()
    }

    /**
     * pspTag is null when the event has no appointment or its additional data is null, for example
     * after the attribute fetch failed.
     */
    fun onGoToChatClick(event: MedicalEvent){
        _eventLiveData.setEvent(
            MedicalEventViewModelEvent.GoToChat(
                data = ConsultationEventData.createFrom(medicalEvent = event),
                pspTag = event.appointment?.additionalData?.pspTag,
            )
        )
    }

    /**
     * Events without an appointment produce no dialog at all.
     */
    fun onCancelButtonClick(event: MedicalEvent) {
        event.appointment?.let { appointmentInfo ->
            _eventLiveData.setEvent(
                MedicalEventViewModelEvent.ShowCancelDialog(data = appointmentInfo)
            )
        }
    }

    /**
     * Reloads so that changes made during the chat show up on this screen.
     */
    fun onChatFinished() {
        loadMedicalEvent()
    }

    /**
     * Sets Loading, then fetches the event, leaves early if it was canceled or failed, attaches
     * protocol PDFs to lab tests, marks it viewed, attaches appointment attributes and feature
     * toggles, and publishes. A throw from any step except the attribute fetch reaches the
     * handler, so the state becomes Error and nothing is published.
     */
    private fun loadMedicalEvent() {
        _stateLiveData.value = ContentState.Loading
        viewModelScope.launch(
            { throwable ->
                _stateLiveData.value = ContentState.Error(throwable)
            }
        ) {
            val details = getMedicalEventUseCase.execute(eventId)

            details.medicalEvent.let { medicalEvent ->
                if (isConsultationCanceledOrFailed(medicalEvent.appointment?.state)) {
                    // The state stays Loading and the event is not marked as viewed, because the
                    // screen is expected to close.
                    _eventLiveData.setEvent(MedicalEventViewModelEvent.GoToPreviousScreen)
                    return@launch
                }
                if (medicalEvent.type == MedicalEventType.LABORATORY_TEST) {
                    // Each protocol's name becomes the PDF's fileName; if this call throws, the
                    // whole load ends in Error.
                    medicalEvent.pdfInfoList = getMedCardProtocolUseCase
                        .execute(
                            MedCardProtocolFileRequestParam(
                                eventId = medicalEvent.id
                            )
                        ).map {
                            PdfFileInfo(
                                id = it.id,
                                date = it.date,
                                fileName = it.name,
                            )
                        }
                }
                // Runs only after the protocol fetch has succeeded, so a failed protocol fetch
                // leaves the event unviewed.
                setMedicalEventAsViewedUseCase.execute(eventId)

                medicalEvent.appointment?.let { appointmentInfo ->
                    appointmentInfo.additionalData = getAppointmentAttributesDataUseCase
                        .executeWithResult(appointmentInfo.id)
                        .getOrNull()
                }

                medicalEvent.featureToggles = getFeatureTogglesUseCase.execute(Unit)
                // The fields above are set on the same medicalEvent held by details, so observers
                // receive the enriched object.
                _medicalEventsLiveData.value = details
                _stateLiveData.value = ContentState.Content
            }
        }
    }

    /**
     * This eventId parameter shadows the constructor's eventId inside this method.
     */
    fun getEventCalendarFile(fileName: String, eventId: Int) {
        _stateLiveData.value = ContentState.Loading
        viewModelScope.launch(
            { throwable ->
                _stateLiveData.value = ContentState.Error(throwable)
            }
        ) {
            val filePath = downloadCalendarEventFileUseCase.execute(
                DownloadCalendarEventFileRequestParam(
                    fileName = fileName,
                    eventId = eventId
                )
            )
            // Content is set before the path, so an observer reacting to the path already sees the
            // content state.
            _stateLiveData.value = ContentState.Content
            _filePathLiveData.value = filePath
        }
    }

    /**
     * A null state, as when the event has no appointment, returns false.
     */
    private fun isConsultationCanceledOrFailed(state: AppointmentState?): Boolean {
        return state == AppointmentState.CANCELED ||
                state == AppointmentState.FAILED
    }

    /**
     * Returns null until the first load has published its details.
     */
    fun getMedicalEvent(): MedicalEvent? = _medicalEventsLiveData.value?.medicalEvent
}
