/*
 * Drives the online consultation payment screen: at construction it reads the pending appointment,
 * its payment expiry and the selected slot from app preferences, then counts down to that expiry.
 * The countdown text goes out through paymentTimeoutFlow, which is null once time runs out or if
 * expiry had already passed. Payment progress goes out through makePaymentStateFlow as Empty,
 * Loading, Content or Error. The payment link is fetched once and cached, and onReset forces the
 * next makePayment to fetch again. The host forwards pause and resume to the timer, onCleared
 * stops it, and cancelPayment cancels the appointment with a fixed reason.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.onlinepayment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.briratec.superapp.domain.appointment.MakePaymentUseCase
import ru.briratec.superapp.domain.appointment.model.Appointment
import ru.briratec.superapp.domain.appointment.model.InvoiceRequestParams
import ru.briratec.superapp.domain.appointment.model.InvoiceSlot
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.domain.events.SendUpdatingEventUseCase
import ru.briratec.superapp.domain.events.UpdatingEvent
import ru.briratec.superapp.domain.med.doctor.CancelDoctorAppointmentUseCase
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentCancelRequestParams
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.ContentUiState
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.timer.AbstractCountDownTimer
import ru.briratec.superapp.ui.common.timer.CountDownTimer
import ru.briratec.superapp.ui.consultation.payment.model.PaymentDialogInfo
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.launch

class OnlineConsultationPaymentViewModel (
    private val appPrefsManager: AppPrefsManager,
    private val makePaymentUseCase: MakePaymentUseCase,
    private val sendUpdatingEventUseCase: SendUpdatingEventUseCase,
    private val cancelAppointmentUseCase: CancelDoctorAppointmentUseCase,
) : AppViewModel() {

    companion object {
        private const val DEFAULT_REASON_ID_TO_CANCEL_APPOINTMENT = 4
        private const val TIME_TO_CANCEL = 5000L
    }

    private var appointmentId: Int? = null
    private var appointmentSlot: InvoiceSlot? = null
    private var expiresAt: UtcDate? = null
    private var paymentInfo: PaymentDialogInfo? = null

    /**
     * Set by onReset and cleared after a successful fetch. While false, makePayment republishes
     * the cached paymentInfo instead of calling the server.
     */
    private var shouldRetry = false

    var infoState by mutableStateOf<ContentUiState<PaymentDialogInfo>>(ContentUiState.Loading)
        private set

    private val _paymentTimeoutFlow = MutableStateFlow<String?>(null)
    val paymentTimeoutFlow: Flow<String?> = _paymentTimeoutFlow

    private val _makePaymentStateFlow = MutableStateFlow<ContentStateWithContentData<PaymentDialogInfo>>(ContentStateWithContentData.Empty)
    val makePaymentStateFlow: Flow<ContentStateWithContentData<PaymentDialogInfo>> = _makePaymentStateFlow

    /**
     * Read from preferences on every access, so it reflects later changes made elsewhere, unlike
     * the fields captured in initAppointment.
     */
    val appointment: Appointment?
        get() = appPrefsManager.appointment

    /**
     * Each tick hands a formatted remaining-time string to onTimerTick. The finish callback clears
     * the flow.
     */
    private val timer: AbstractCountDownTimer<String> = CountDownTimer(
        ::onTimerTick,
        ::onTimerFinish
    )

    init {
        initAppointment()
    }

    /**
     * Runs once from init. If preferences hold no appointment, appointmentId and expiresAt stay
     * null, so no timer starts and makePayment and cancelPayment return without doing anything.
     */
    private fun initAppointment() {
        val appointment = appPrefsManager.appointment
        expiresAt = appointment?.paymentInfo?.expiresAt
        appointmentId = appointment?.appointment?.id
        appointmentSlot = appPrefsManager.selectedSlot
        initTimer()
    }

    fun onPause() {
        timer.pause()
    }

    fun onResume() {
        timer.resume()
    }

    /**
     * This only marks the cache stale. Nothing is fetched until makePayment is called again.
     */
    fun onReset() {
        _makePaymentStateFlow.value = ContentStateWithContentData.Empty
        shouldRetry = true
    }

    fun onPaymentSuccess() {
        viewModelScope.launch {
            sendUpdatingEventUseCase.execute(UpdatingEvent.FutureMedicalEvents)
        }
    }

    override fun onCleared() {
        timer.stop()
        super.onCleared()
    }

    private fun initTimer() {
        val expiresAt = expiresAt ?: return
        // The remaining time is measured in seconds between the stored expiry and the current
        // time. A negative value means the deadline has passed, so the timer is not started.
        val timeToPay = expiresAt.between(UtcDate.now(), UtcDate.Measurement.SECOND)
        if (timeToPay < 0) {
            _paymentTimeoutFlow.value = null
            return
        }
        timer.start(timeToPay)
    }

    private fun onTimerTick(elapsedTime: String) {
        _paymentTimeoutFlow.value = elapsedTime
    }

    private fun onTimerFinish() {
        _paymentTimeoutFlow.value = null
    }

    /**
     * Example: the first call fetches and publishes Content. A second call publishes the same
     * Content with no request. After onReset, the next call sets Loading and fetches again.
     */
    fun makePayment() {
        if (shouldRetry.not()) {
            paymentInfo?.let {
                _makePaymentStateFlow.value = ContentStateWithContentData.Content(it)
                return
            }
        }

        val appointmentId = appointmentId ?: return
        _makePaymentStateFlow.value = ContentStateWithContentData.Loading

        // The first lambda receives any failure from the block and publishes it as Error, so the
        // state never stays stuck at Loading.
        viewModelScope.launch(
            { throwable ->
                _makePaymentStateFlow.value = ContentStateWithContentData.Error(throwable)
            },
        ) {
            val params = InvoiceRequestParams(appointmentId)
            val redirectUrl = makePaymentUseCase.execute(params)
            val result = PaymentDialogInfo(appointmentId.toString(), redirectUrl.redirectTo, redirectUrl.paymentId)
            // Caching happens before the retry flag is cleared and the result is published, so a
            // later call can reuse this result.
            this@OnlineConsultationPaymentViewModel.paymentInfo = result
            shouldRetry = false
            _makePaymentStateFlow.value = ContentStateWithContentData.Content(result)
        }
    }

    fun cancelPayment() {
        val appointmentId = appointmentId ?: return
        // Runs outside the view model scope so the cancellation survives the screen being closed
        GlobalScope.launch {
            // The call is abandoned after 5000 ms. If the cancel request has not finished by then,
            // the timeout throws before the slot is cleared, so selectedSlot keeps its value.
            withTimeout(TIME_TO_CANCEL) {
                val params = DoctorAppointmentCancelRequestParams(
                    appointmentId,
                    listOf(
                        DEFAULT_REASON_ID_TO_CANCEL_APPOINTMENT
                    )
                )
                cancelAppointmentUseCase.executeWithResult(params)
                appPrefsManager.selectedSlot = null
            }
        }
    }

    /**
     * Lets the payment UI report its own failure text. The text is wrapped in a Throwable so it
     * fits the same Error state used for request failures.
     */
    fun setMakePaymentFailure(error: String)
    {
        _makePaymentStateFlow.value = ContentStateWithContentData.Error(Throwable(error))
    }

}
