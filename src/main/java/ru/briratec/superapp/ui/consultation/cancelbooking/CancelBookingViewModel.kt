/*
 * Drives the booking-cancellation screen through a single state stream that starts at
 * WelcomeState. loadCancelReasons fetches the reasons for this appointment, and cancelBooking
 * submits the chosen reason ids. Each action first sets LoadingState and then replaces it with a
 * result or error state, so the UI only renders whatever contentState holds. A successful
 * cancellation also sends a FutureMedicalEvents update event.
 */
package ru.briratec.superapp.ui.consultation.cancelbooking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.briratec.superapp.domain.appointment.GetCancelReasonsUseCase
import ru.briratec.superapp.domain.events.SendUpdatingEventUseCase
import ru.briratec.superapp.domain.events.UpdatingEvent
import ru.briratec.superapp.domain.med.doctor.CancelDoctorAppointmentUseCase
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentCancelRequestParams
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.consultation.cancelbooking.model.CancelBookingState
import ru.briratec.superapp.ui.utils.extensions.launch

class CancelBookingViewModel(
    private val appointmentId: Int,
    private val getCancelReasonsUseCase: GetCancelReasonsUseCase,
    private val cancelAppointmentUseCase: CancelDoctorAppointmentUseCase,
    private val sendUpdatingEventUseCase: SendUpdatingEventUseCase,
) : AppViewModel() {

    /**
     * Backing state, exposed below only as a read-only Flow so that only this class changes it;
     * being a StateFlow, it hands new collectors the current value.
     */
    private val _contentState = MutableStateFlow<CancelBookingState>(CancelBookingState.WelcomeState)
    val contentState: Flow<CancelBookingState> get() = _contentState

    fun loadCancelReasons() {
        // Set synchronously before the coroutine starts, so the UI shows loading at once. The
        // first lambda given to launch is the failure path, and here it passes its argument into
        // the error state.
        _contentState.value = CancelBookingState.LoadingState
        viewModelScope.launch({
            _contentState.value = CancelBookingState.ErrorLoadCancelReasonsState(it)
        }) {
            val list = getCancelReasonsUseCase.execute(appointmentId)
            _contentState.value = CancelBookingState.CancelReasonsState(list)
        }
    }

    fun cancelBooking(reasons: List<Int>) {
        _contentState.value = CancelBookingState.LoadingState
        viewModelScope.launch({
            // The error state carries the submitted reason ids, so the user's selection is still
            // available from that state.
            _contentState.value = CancelBookingState.ErrorCancelBookingState(reasons)
        }) {
            val result = cancelAppointmentUseCase.executeWithResult(
                DoctorAppointmentCancelRequestParams(
                    id = appointmentId,
                    cancelReasonIds = reasons,
                )
            )
            if (result.isSuccess) {
                _contentState.value = CancelBookingState.SuccessCancelledState
                sendUpdatingEventUseCase.execute(UpdatingEvent.FutureMedicalEvents)
            }
            // A failed result leads to the same error state as the failure lambda above, so both
            // kinds of failure look alike to the UI.
            if (result.exceptionOrNull() != null) {
                _contentState.value = CancelBookingState.ErrorCancelBookingState(reasons)
            }
        }
    }

}
