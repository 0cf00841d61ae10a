/*
 * Drives a doctor booking screen. Each resume loads the feature toggles, the doctor's details, a
 * one-month schedule, the slots of the first day that has free slots, the consent document and the
 * user's stored consent flag. The results go out through Compose state, StateFlows and LiveData.
 * The user picks a day with onTimeSlotReset and a slot with onTimeSlotSelected, then ticks
 * consent. onMakeAppointment records consent, books the slot, emits a success or payment event and
 * logs analytics. Every change to the selected slot, the consent flags or the busy flag ends with
 * checkAppointmentBtn, which recomputes whether booking is allowed. A failed booking shows a
 * snackbar error and reloads the schedule for the same day.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.appointment.model.Appointment
import ru.briratec.superapp.domain.appointment.model.InvoiceSlot
import ru.briratec.superapp.domain.configurationcontroller.GetDocumentsUseCase
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.events.SendUpdatingEventUseCase
import ru.briratec.superapp.domain.events.UpdatingEvent
import ru.briratec.superapp.domain.exception.IONetworkException
import ru.briratec.superapp.domain.featuretoggle.GetFeatureTogglesUseCase
import ru.briratec.superapp.domain.featuretoggle.model.FeatureToggleCode
import ru.briratec.superapp.domain.med.doctor.GetDoctorInfoUseCase
import ru.briratec.superapp.domain.med.doctor.GetDoctorScheduleByDateUseCase
import ru.briratec.superapp.domain.med.doctor.GetDoctorScheduleUseCase
import ru.briratec.superapp.domain.med.doctor.MakeDoctorAppointmentUseCase
import ru.briratec.superapp.domain.med.doctor.model.DoctorByIdRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo
import ru.briratec.superapp.domain.med.doctor.model.DoctorScheduleByDateRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorScheduleRequestParams
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.med.doctor.model.common.toCommonMedpackageId
import ru.briratec.superapp.domain.med.doctor.model.common.toPspId
import ru.briratec.superapp.domain.user.ChangeUserInfoUseCase
import ru.briratec.superapp.domain.user.GetUserInfoUseCase
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.AppointmentErrorType
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.DoctorConsultationContentState
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.DoctorConsultationDateState
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.DoctorConsultationEvent
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.DoctorInfoUi
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.MakeAppointmentButtonState
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.TimeSlotUi
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.isZero
import ru.briratec.superapp.ui.utils.extensions.postEvent
import ru.briratec.superapp.ui.utils.extensions.setEvent

/**
 * Every request made here uses the attributes and doctorId given at construction, so one instance
 * serves one doctor in one booking context.
 */
class DoctorConsultationDateViewModel(
    private val attributes: RequestAttributes,
    private val doctorId: Int,
    private val featureTogglesUseCase: GetFeatureTogglesUseCase,
    private val getDoctorInfoUseCase: GetDoctorInfoUseCase,
    private val getDoctorScheduleUseCase: GetDoctorScheduleUseCase,
    private val getDoctorScheduleByDateUseCase: GetDoctorScheduleByDateUseCase,
    private val makeDoctorAppointmentUseCase: MakeDoctorAppointmentUseCase,
    private val sendUpdatingEventUseCase: SendUpdatingEventUseCase,
    private val getDocumentsUseCase: GetDocumentsUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val changeUserInfoUseCase: ChangeUserInfoUseCase
) : AppViewModel() {
    /**
     * Starts as Loading and is set to Loading again at each loadAll run. It becomes Content after
     * a full load, and DoctorInfoError when a load throws or the schedule comes back empty.
     */
    var infoState: DoctorConsultationContentState by mutableStateOf(DoctorConsultationContentState.Loading)
        private set
    val timeSlotsFlow: Flow<List<TimeSlotUi>?>
        get() = _timeSlotsFlow
    /**
     * Null means the slots are not loaded yet. An empty list means no day in the requested month
     * has free slots.
     */
    private val _timeSlotsFlow = MutableStateFlow<List<TimeSlotUi>?>(null)
    private val _stateLiveData = MutableLiveData(DoctorConsultationDateState(true))
    val stateLiveData: LiveData<DoctorConsultationDateState> = _stateLiveData.asLiveData()
    private val _eventLiveData = MutableLiveData<Event<DoctorConsultationEvent>>()
    val eventLiveData: LiveData<Event<DoctorConsultationEvent>> = _eventLiveData.asLiveData()
    /**
     * Null until the first loadAll. It later holds the chosen slot's start time and price, plus a
     * busy flag while a booking request runs.
     */
    private val _makeAppointmentData = MutableStateFlow<MakeAppointmentButtonState?>(null)
    val makeAppointmentData: Flow<MakeAppointmentButtonState?> = _makeAppointmentData
    private val _documentFlow = MutableStateFlow<String?>(null)
    val documentFlow: Flow<String?> = _documentFlow

    /**
     * Mirrors the profile's stored consent flag. It stays null when user info or its profile is
     * absent, and checkAppointmentBtn counts null as agreed.
     */
    private val _documentInitStateFlow = MutableStateFlow<Boolean?>(null)
    val documentInitStateFlow: Flow<Boolean?> = _documentInitStateFlow

    /**
     * The checkbox state. loadAll sets it to true when the stored consent is false, and
     * setUserAgreementState changes it later.
     */
    private val _documentStateFlow = MutableStateFlow(false)
    val documentStateFlow: Flow<Boolean> = _documentStateFlow

    private val _btnStateFlow = MutableStateFlow(false)
    val btnStateFlow: Flow<Boolean> = _btnStateFlow

    /**
     * NO_ERROR means no snackbar is shown. resetSlotsError puts it back after the UI has shown an
     * error.
     */
    private val _snackbarErrorFlow = MutableStateFlow(AppointmentErrorType.NO_ERROR)
    val snackbarErrorFlow: Flow<AppointmentErrorType> = _snackbarErrorFlow

    /**
     * loadAll and reloadSlotsAfterError skip a new run while their job is active. loadSlotsByDate
     * cancels its old job instead, so the latest date wins.
     */
    private var loadAllJob: Job? = null
    private var loadSlotsByDateJob: Job? = null
    private var loadSlotsJob: Job? = null

    /**
     * The slot that onMakeAppointment books, cleared when the user switches day.
     */
    private var selectedTimeSlot: TimeSlotUi? = null
    /**
     * Remembered so that a reload after a failed booking returns to the day the user was viewing
     * rather than the first free day.
     */
    private var selectedDateSlot: String? = null
    /**
     * Cached by loadAll so that reloadSlotsAfterError can rebuild Content without fetching the
     * doctor again.
     */
    private var doctorInfoData: DoctorInfo? = null

    private fun loadAll() {
        // The button reset runs before the job guard, so a repeated resume clears a chosen slot
        // even while an earlier load is still running.
        _makeAppointmentData.value = MakeAppointmentButtonState.noData()
        checkAppointmentBtn()
        if (loadAllJob?.isActive == true) return
        loadAllJob = viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            infoState = DoctorConsultationContentState.DoctorInfoError(exception)
        }) {
            infoState = DoctorConsultationContentState.Loading
            val isPsp = attributes.isPsp
            val isMedPack = attributes.isMedPack
             val featureToggles = featureTogglesUseCase.execute(Unit)
            // The telemedicine toggle is checked only when the request is neither psp nor medpack.
            // When it is off, the event is posted and infoState stays Loading.
            if (!isPsp && !isMedPack && !featureToggles.isAvailable(FeatureToggleCode.TELEMEDICINE)) {
                _eventLiveData.postEvent(DoctorConsultationEvent.TelemedicineNotAvailable)
                return@launch
            }
            val doctorInfo = getDoctorInfoUseCase.execute(
                DoctorByIdRequestParams(
                    attributes = attributes.common(),
                    id = doctorId
                )
            ).also {
                doctorInfoData = it
            }
            // The window runs from today to the same day next month, both as yyyy-MM-dd strings.
            // plusMonths clamps the day, so the 31st maps to the 30th when the next month has 30
            // days.
            val dateFrom = localDateToString(LocalDate.now())
            val dateTo = localDateToString(LocalDate.now().plusMonths(1))
            val medpackageId = attributes.toCommonMedpackageId()
            val pspId = attributes.toPspId()
            val timeSlots = getDoctorScheduleUseCase.execute(
                DoctorScheduleRequestParams(
                    doctorId = doctorId, intervalFrom = dateFrom, intervalTo = dateTo,
                    medpackageId = medpackageId,
                    pspId = pspId
                )
            )
            val firstDoctorSlot = timeSlots.firstOrNull()
            if (firstDoctorSlot == null) {
                // An empty schedule is shown as an error even though no exception was thrown.
                infoState = DoctorConsultationContentState.DoctorInfoError(Throwable())
                return@launch
            }
            // The first day with free slots is preselected. Its slots load in a separate job, so
            // Content can appear before timeSlotsFlow is filled.
            val selectedDate = timeSlots.firstOrNull { it.hasSlots }?.date
            if (timeSlots.any { it.hasSlots } && selectedDate != null) {
                loadSlotsByDate(selectedDate)
            } else {
                _timeSlotsFlow.value = emptyList()
            }
            // A failure in the document or user requests reaches the same handler, which replaces
            // the whole screen with DoctorInfoError.
            val documents = getDocumentsUseCase.execute(Unit)
            val document = documents.consentTemplate
            val userInfo = getUserInfoUseCase.execute(Unit)?.profile
            val isConsentAgreed = userInfo?.isVoluntaryConsentCreationAgreed
            _documentInitStateFlow.value = isConsentAgreed
            _documentFlow.value = document
            // A stored false pre-ticks the checkbox. With a stored true or null the checkbox keeps
            // its current value, and the button is allowed anyway.
            if (isConsentAgreed == false) {
                _documentStateFlow.value = true
            }
            checkAppointmentBtn()
            // Content is published last, after the consent flags and the slot request are in
            // place.
            infoState = DoctorConsultationContentState
                .Content(DoctorInfoUi(doctorInfo, timeSlots))
        }
    }

    /**
     * Failures are only printed, so timeSlotsFlow keeps its previous list.
     */
    private fun loadSlotsByDate(date: String) {
        // A request for another date while one is in flight cancels the earlier one.
        loadSlotsByDateJob?.cancel()
        loadSlotsByDateJob = viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }) {
            val timeSlots = getDoctorScheduleByDateUseCase.execute(
                DoctorScheduleByDateRequestParams(
                    doctorId = doctorId, date = date,
                    medpackageId = attributes.toCommonMedpackageId(),
                    pspId = attributes.toPspId()
                )
            )
            // Each schedule entry is converted with mapSlotToUi before the UI sees it.
            _timeSlotsFlow.value = timeSlots.map { it.mapSlotToUi() }
        }
    }

    /**
     * Repeats the schedule part of loadAll. It does not fetch the doctor, documents or user info
     * again, and it does not touch the consent flags.
     */
    private fun reloadSlotsAfterError() {
        if (loadSlotsJob?.isActive == true) return
        loadSlotsJob = viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }) {
            val dateFrom = localDateToString(LocalDate.now())
            val dateTo = localDateToString(LocalDate.now().plusMonths(1))
            val medpackageId = attributes.toCommonMedpackageId()
            val pspId = attributes.toPspId()
            val timeSlots = getDoctorScheduleUseCase.execute(
                DoctorScheduleRequestParams(
                    doctorId = doctorId, intervalFrom = dateFrom, intervalTo = dateTo,
                    medpackageId = medpackageId,
                    pspId = pspId
                )
            )
            val firstDoctorSlot = timeSlots.firstOrNull()
            if (firstDoctorSlot == null) {
                infoState = DoctorConsultationContentState.DoctorInfoError(Throwable())
                return@launch
            }
            // If the user had opened a day before the booking failed, that day's slots reload.
            // Otherwise the first day with free slots is used, as in loadAll.
            val selectedDate = selectedDateSlot ?: timeSlots.firstOrNull { it.hasSlots }?.date
            if (timeSlots.any { it.hasSlots } && selectedDate != null) {
                loadSlotsByDate(selectedDate)
            } else {
                _timeSlotsFlow.value = emptyList()
            }
            // The button loses its date, so booking stays disabled until the user picks a slot
            // again.
            _makeAppointmentData.value = MakeAppointmentButtonState.noData()
            checkAppointmentBtn()
            // Content is rebuilt only when loadAll has already cached the doctor info.
            doctorInfoData?.let { doctorInfo ->
                infoState = DoctorConsultationContentState
                    .Content(DoctorInfoUi(doctorInfo, timeSlots))
            }
        }
    }

    private fun logAnalyticsEvents(appointmentInfo: Appointment, pspTag: String?) {
        val appointment = appointmentInfo.appointment
        // Specialities are joined with a comma and a space, so two specialities A and B become "A,
        // B". The cost is sent as a string.
        analyticsLog(
            AnalyticsEvent.getAnalyticsEventDoctorBookBtnPressed(
                doctorName = appointment.doctor.name,
                specialization = appointment.doctor.specialities.joinToString(", ") { it.name },
                cost = appointment.cost.amount.toString(),
                clinicName = appointment.clinic.name,
                pspTag = pspTag
            )
        )
    }

    fun onResume() {
        // The screen reloads fully on every resume, so data changed elsewhere shows up when the
        // user returns.
        loadAll()
    }

    // Enabled when a slot is chosen, no booking is running and consent is given or was agreed earlier
    private fun checkAppointmentBtn() {
        // Example: with a slot chosen and no booking running, an unticked box still enables the
        // button when the stored consent is true or null, but not when it is false.
        _btnStateFlow.value =
            ((_makeAppointmentData.value?.isLoading == false
                    && _makeAppointmentData.value?.date != null)
                    && (_documentStateFlow.value || _documentInitStateFlow.value != false))
    }

    fun resetSlotsError() {
        // Called after the UI has shown the snackbar, so the same error is not shown again.
        _snackbarErrorFlow.value = AppointmentErrorType.NO_ERROR
    }

    fun setUserAgreementState(isChecked: Boolean) {
        _documentStateFlow.value = isChecked
        checkAppointmentBtn()
    }


    fun onTimeSlotReset(date: String) {
        // Changing day drops the chosen slot. The new day's slots load asynchronously, while the
        // button reset happens at once.
        selectedDateSlot = date
        selectedTimeSlot = null
        loadSlotsByDate(date)
        _makeAppointmentData.value = MakeAppointmentButtonState.noData()
        checkAppointmentBtn()
    }

    fun onTimeSlotSelected(timeSlot: TimeSlotUi) {
        selectedTimeSlot = timeSlot
        // Stores the slot for booking, and onAppointmentButtonUpdated shows its start time and
        // price on the button.
        onAppointmentButtonUpdated(timeSlot)
    }

    private fun onAppointmentButtonUpdated(timeSlot: TimeSlotUi) {
        // The button gets the slot's start time and its cost as an Int. The state is created not
        // busy, so booking becomes possible if consent allows it.
        val date = timeSlot.startTime
        val price = timeSlot.cost.amount.toInt()
        _makeAppointmentData.value = MakeAppointmentButtonState(false, date, price)
        checkAppointmentBtn()
    }

    fun onMakeAppointment(pspTag: String?) {
        // Without a chosen slot the call returns and nothing is sent.
        val selectedTimeSlot = selectedTimeSlot ?: return
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            // Consent and booking failures both land here. The error is mapped for the snackbar,
            // the schedule is reloaded because the slot may be gone, and the busy flag is cleared.
            val error = getAppointmentErrorType(exception)
            _snackbarErrorFlow.value = error
            reloadSlotsAfterError()
            _makeAppointmentData.value = _makeAppointmentData.value?.copy(false)
            checkAppointmentBtn()
        }) {
            // The copy calls switch the button's busy flag on before the requests and off after
            // them, and each time checkAppointmentBtn updates the button.
            _makeAppointmentData.value = _makeAppointmentData.value?.copy(true)
            checkAppointmentBtn()
            // The profile is marked as agreed on every attempt, before the booking request. If
            // this step fails, no booking is sent.
            sendUserAgreement()
            val selectedSlot =
                InvoiceSlot(attributes.appointment(), selectedTimeSlot.id, doctorId)
            val appointmentInfo = makeDoctorAppointmentUseCase.execute(selectedSlot)
            // An offline booking is paid in the clinic, so it is finished here whatever its cost.
            // Online, only a booking with a zero cost counts as finished here. A null result or a
            // nonzero cost leads to payment.
            val event = if (appointmentInfo != null
                && appointmentInfo.appointment.type == ConsultationType.OFFLINE
            ) {
                // The update event runs in its own coroutine, so the screen event is not held up
                // by it.
                viewModelScope.launch {
                    sendUpdatingEventUseCase.execute(UpdatingEvent.FutureMedicalEvents)
                }
                DoctorConsultationEvent.OfflineAppointmentSuccess(appointmentInfo)
            } else if (appointmentInfo != null
                && appointmentInfo.appointment?.cost?.amount?.isZero() == true
            ) {
                viewModelScope.launch {
                    sendUpdatingEventUseCase.execute(UpdatingEvent.FutureMedicalEvents)
                }
                DoctorConsultationEvent.FreeOnlineAppointmentSuccess(appointmentInfo)
            } else {
                DoctorConsultationEvent.OnlineAppointmentPayment
            }
            _eventLiveData.setEvent(event)
            // Analytics are logged only when the booking returned data, so the payment path with a
            // null result logs nothing.
            if (appointmentInfo != null) logAnalyticsEvents(appointmentInfo, pspTag)
            _makeAppointmentData.value = _makeAppointmentData.value?.copy(false)
            checkAppointmentBtn()
        }
    }

    /**
     * The !! throws when no user info is returned. onMakeAppointment's handler catches it and
     * shows DEFAULT_SOMETHING_WRONG_ERROR, because no mapping matches.
     */
    private suspend fun sendUserAgreement() {
        // Only the consent field changes. Every other field is copied from editableProfile
        // unchanged.
        getUserInfoUseCase.execute(Unit)!!.let { userInfo ->
            val profile = userInfo.editableProfile.copy(
                isVoluntaryConsentCreationAgreed = true
            )
            changeUserInfoUseCase.execute(profile)
        }
    }

    fun onShowMoreDoctorInfo(info: DoctorInfo) {
        val event =
            DoctorConsultationEvent.ShowMoreDoctorInfo(info = info)
        // Sent as a one-shot Event, so the UI handles each request once.
        _eventLiveData.setEvent(event)
    }

    private fun localDateToString(localDate: LocalDate): String {
        return localDate.format(DateTimeFormatter.ofPattern(YEAR_MONTH_DAY_FORMAT))
    }

    /**
     * Four IONetworkException subtypes get their own message. Any other exception, including a
     * network failure of another kind, falls back to the default error.
     */
    private fun getAppointmentErrorType(throwable: Throwable) = when (throwable) {
        is IONetworkException.AlreadyHaveAppointmentException -> {
            AppointmentErrorType.ALREADY_HAVE_APPOINTMENT
        }
        is IONetworkException.SlotHasBeenTakenException -> {
            AppointmentErrorType.SLOT_HAS_BEEN_TAKEN
        }
        is IONetworkException.NoAvailableSlotNowException -> {
            AppointmentErrorType.NO_AVAILABLE_SLOT_NOW
        }
        is IONetworkException.NotPossibleToBookSlotException -> {
            AppointmentErrorType.NOT_POSSIBLE_TO_BOOK_SLOT
        }
        else -> {
            AppointmentErrorType.DEFAULT_SOMETHING_WRONG_ERROR
        }
    }

    companion object {
        /**
         * Matches the date strings that the schedule requests send, such as the dateFrom and
         * dateTo values.
         */
        private const val YEAR_MONTH_DAY_FORMAT = "yyyy-MM-dd"
    }
}
