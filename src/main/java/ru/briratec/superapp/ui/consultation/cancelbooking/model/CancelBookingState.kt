/*
 * Sealed set of screen states for cancelling a booking: welcome, loading, reason list, success,
 * and two error cases.
 */
package ru.briratec.superapp.ui.consultation.cancelbooking.model

import ru.briratec.superapp.domain.appointment.model.Reason

sealed class CancelBookingState {
    object WelcomeState : CancelBookingState()
    object LoadingState : CancelBookingState()
    data class ErrorLoadCancelReasonsState(val th: Throwable) : CancelBookingState()
    data class CancelReasonsState(val cancelReasons: List<Reason>) : CancelBookingState()
    object SuccessCancelledState : CancelBookingState()
    /**
     * Unlike the load error, this holds no Throwable, only the list of chosen reason Ints.
     */
    data class ErrorCancelBookingState(val chosenReasons: List<Int>): CancelBookingState()
}
