/*
 * Wraps appointment details with their payment info and converts online consultations into an
 * OnlineAppointment holding the interval dates and payment expiry.
 */
package ru.briratec.superapp.domain.appointment.model

import java.io.Serializable
import ru.briratec.superapp.domain.common.model.ConsultationType

data class Appointment(
    val appointment: AppointmentInfo,
    val paymentInfo: PaymentInfo
) : Serializable {
    /**
     * Returns null for any type other than ONLINE, and a null interval leaves both dates null.
     */
    fun toOnlineAppointment() =
        if (appointment.type == ConsultationType.ONLINE)
            /**
             * The data class copy() is shallow, so the nested info objects are shared.
             */
            OnlineAppointment(
                appointment = copy(),
                dateStart = appointment.interval?.dateStart,
                dateEnd = appointment.interval?.dateEnd,
                paymentExpiresAtDate = paymentInfo.expiresAt
            )
        else null
}
