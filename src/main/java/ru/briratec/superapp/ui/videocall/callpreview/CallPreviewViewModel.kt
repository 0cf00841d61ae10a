/*
 * Drives the screen shown before a call. It loads a consultation's details, runs a login handshake
 * with a call client, and reports each stage as events. Control runs from getConsultationEventData
 * through onConsultationEventDataReceived to login, which connects the client. The client then
 * calls back onOneTimeKeyGenerated, which fetches a token and logs in, and onLoginSuccess, which
 * fetches conference data and emits LoginSuccess. Every request picks its variant the same way:
 * eventId wins when set, otherwise dialogId is used, and with neither no request is sent. The view
 * model is the client's listener from creation until onCleared.
 */
package ru.briratec.superapp.ui.videocall.callpreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.call.GetVoxConferenceDataUseCase
import ru.briratec.superapp.domain.call.GetVoxLoginTokenUseCase
import ru.briratec.superapp.domain.call.GetVoxLoginUriUseCase
import ru.briratec.superapp.domain.call.model.VoxConferenceDataRequest
import ru.briratec.superapp.domain.call.model.VoxLoginParam
import ru.briratec.superapp.domain.medcard.GetMedicalEventUseCase
import ru.briratec.superapp.domain.medcard.model.ActiveMedicalEventDetails
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch
import ru.briratec.superapp.ui.utils.extensions.postEvent
import ru.briratec.superapp.ui.utils.extensions.setEvent
import ru.briratec.superapp.ui.videocall.callpreview.model.CallPreviewEvent
import ru.briratec.superapp.ui.videocall.melbevex.base.VoxAuthError
import ru.briratec.superapp.ui.videocall.melbevex.client.IVoxClientManager
import ru.briratec.superapp.ui.videocall.melbevex.client.VoxAuthServiceListener
import timber.log.Timber

class CallPreviewViewModel(
    private val eventId: Int?,
    private val dialogId: String?,
    private val getVoxLoginUriUseCase: GetVoxLoginUriUseCase,
    private val getVoxLoginTokenUseCase: GetVoxLoginTokenUseCase,
    private val getVoxConferenceDataUseCase: GetVoxConferenceDataUseCase,
    private val getConsultationEventDataUseCase: GetMedicalEventUseCase,
    private val clientManager: IVoxClientManager
) : AppViewModel(), VoxAuthServiceListener {

    /**
     * Written with value rather than posted, which works because the use case result is folded
     * inside viewModelScope, whose dispatcher is the main thread.
     */
    private val _consultationEventDataLiveData = MutableLiveData<ConsultationEventData>()

    val consultationEventDataLiveData: LiveData<ConsultationEventData>
        get() = _consultationEventDataLiveData.asLiveData()

    /**
     * Carries the screen's stage changes: LoginProcessing, ServerError, LoginFailed and
     * LoginSuccess, each wrapped in Event.
     */
    private val _eventLiveData = MutableLiveData<Event<CallPreviewEvent>>()

    val eventLiveData: LiveData<Event<CallPreviewEvent>>
        get() = _eventLiveData.asLiveData()

    init {
        // Registering in init means client callbacks reach this instance before login first
        // connects.
        clientManager.setClientListener(this)
    }

    override fun onAlreadyLoggedIn(displayName: String) {
        super.onAlreadyLoggedIn(displayName)
    }

    override fun onConnectionClosed() {
        super.onConnectionClosed()
    }

    override fun onLogout() {
        super.onLogout()
    }

    fun getConsultationEventData() {
        viewModelScope.launch {
            _eventLiveData.postEvent(CallPreviewEvent.LoginProcessing)

            // LoginProcessing is already posted, so with a null eventId the screen stays in
            // processing and this path does nothing more.
            if (eventId == null) return@launch

            getConsultationEventDataUseCase.executeWithResult(param = eventId)
                .fold(
                    onSuccess = {
                        onConsultationEventDataReceived(it)
                    },
                    onFailure = {
                        onError(it)
                    }
                )
        }
    }

    fun login() {
        // Drops any earlier session before a new connect.
        clientManager.logout()
        _eventLiveData.postEvent(CallPreviewEvent.LoginProcessing)
        viewModelScope.launch(handler = ::onError) {
            // Example: eventId = 5 requests the telemedicine login URI even if dialogId is also
            // set. With both ids null the result is null, connect is skipped, and no further event
            // is posted here.
            val data = when {
                eventId != null -> getVoxLoginUriUseCase.execute(
                    VoxConferenceDataRequest.TelemedicineVoxConferenceData(
                        eventId
                    )
                )

                dialogId == null -> null

                else -> getVoxLoginUriUseCase.execute(
                    VoxConferenceDataRequest.GeneralVoxConferenceData(
                        dialogId
                    )
                )
            }
            data?.let { clientManager.connect(it, null) }
        }
    }

    private fun onConsultationEventDataReceived(event: ActiveMedicalEventDetails) {
        val eventData = event.medicalEvent
        // A missing appointment becomes a ServerError and login is not started, since the doctor
        // fields below all come from the appointment.
        if (eventData.appointment == null) {
            val exception = Throwable("Event appointment data #$eventId is null!")
            onError(exception)
        } else {
            _consultationEventDataLiveData.value = ConsultationEventData(
                eventId = eventData.id,
                date = eventData.date,
                doctorName = eventData.appointment.doctor.name,
                doctorRank = eventData.appointment.doctor.fullPositionWithDegree,
                doctorImageUrl = eventData.appointment.doctor.images?.firstOrNull()?.url
            )
            // Login starts only after the consultation details have been published.
            login()
        }
    }

    private fun onError(throwable: Throwable) {
        _eventLiveData.postEvent(CallPreviewEvent.ServerError(throwable))
    }

    override fun onLoginSuccess(displayName: String) {
        super.onLoginSuccess(displayName)
        // A failure to fetch conference data surfaces as ServerError, the same event that onError
        // posts.
        viewModelScope.launch(handler = { exception ->
            _eventLiveData.setEvent(CallPreviewEvent.ServerError(exception))
        }) {
            val conferenceInfo = when {
                eventId != null -> getVoxConferenceDataUseCase.execute(
                    VoxConferenceDataRequest.TelemedicineVoxConferenceData(
                        eventId
                    )
                )

                dialogId == null -> null

                else -> getVoxConferenceDataUseCase.execute(
                    VoxConferenceDataRequest.GeneralVoxConferenceData(
                        dialogId
                    )
                )
            }
            // With neither id set, no LoginSuccess is emitted and the screen receives no final
            // event from this callback.
            conferenceInfo?.let {
                Timber.i("onLoginSuccess: vox conferenceInfo = $it")
                _eventLiveData.setEvent(
                    CallPreviewEvent.LoginSuccess(it)
                )
            }
        }
    }

    override fun onLoginFailed(error: VoxAuthError) {
        super.onLoginFailed(error)
        // Login and connection failures both map to LoginFailed, so the screen cannot tell them
        // apart by event type alone.
        _eventLiveData.postEvent(CallPreviewEvent.LoginFailed(error))
    }

    override fun onConnectionFailed(error: VoxAuthError) {
        super.onConnectionFailed(error)
        _eventLiveData.postEvent(CallPreviewEvent.LoginFailed(error))
    }

    override fun onCleared() {
        // Unregistering keeps the client from calling back into this cleared view model.
        clientManager.setClientListener(null)
        super.onCleared()
    }

    fun onConnectionCancelled() {
        // Only disconnects; the listener stays registered until onCleared.
        clientManager.disconnect()
    }

    override fun onOneTimeKeyGenerated(key: String) {
        super.onOneTimeKeyGenerated(key)
        viewModelScope.launch(handler = {
            _eventLiveData.postEvent(CallPreviewEvent.ServerError(it))
        }) {
            // The key from the client is sent to the backend together with the event or dialog id
            // to obtain a token, using the same eventId-first choice as login.
            val token = when {
                eventId != null -> getVoxLoginTokenUseCase.execute(
                    VoxLoginParam.TelemedicineVoxLoginParam(
                        eventId,
                        key
                    )
                )

                dialogId == null -> null

                else -> getVoxLoginTokenUseCase.execute(
                    VoxLoginParam.GeneralVoxLoginParam(
                        dialogId,
                        key
                    )
                )
            }
            // The fetched token, not the original key, is what is passed as loginWithOneTimeKey's
            // key argument.
            token?.let {
                clientManager.loginWithOneTimeKey(
                    key = it
                )
            }
        }
    }
}
