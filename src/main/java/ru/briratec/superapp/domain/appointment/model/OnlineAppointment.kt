/*
 * Wraps an Appointment with optional start, end and payment-expiry dates, and toAppointment writes
 * those dates into that appointment.
 */
package ru.briratec.superapp.domain.appointment.model

import java.io.Serializable

import ru.briratec.superapp.ui.utils.UtcDate

data class OnlineAppointment(
    val appointment: Appointment,
    val dateStart: UtcDate?,
    val dateEnd: UtcDate?,
    val paymentExpiresAtDate: UtcDate?
) : Serializable {

    // Copies the dates and payment expiry into the wrapped appointment and returns it
    fun toAppointment(): Appointment {
        // The wrapped instance is changed in place and returned, not copied.
        val appointment = this.appointment
        // A null date, or a null interval, leaves the interval's field unchanged.
        dateStart?.let { appointment.appointment.interval?.dateStart = it }
        dateEnd?.let { appointment.appointment.interval?.dateEnd = it }
        // Unlike the dates, a null expiry is still written, clearing any earlier value.
        appointment.paymentInfo.expiresAt = paymentExpiresAtDate
        return appointment
    }
}
