/*
 * Event type for the cancel-booking reasons flow; its only case carries a CancelAppointment value.
 */
package ru.briratec.superapp.ui.consultation.cancelbooking.model

import ru.briratec.superapp.domain.appointment.model.CancelAppointment

sealed class CancelBookingReasonsEvent {
    data class AppointmentCanceled(val cancelAppointment: CancelAppointment) :
        CancelBookingReasonsEvent()
}
