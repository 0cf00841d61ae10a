/*
 * Suspending appointment operations for the data layer to implement: cancel reasons by appointment
 * id, and an invoice request that yields a payment redirect.
 */
package ru.briratec.superapp.domain.appointment

import ru.briratec.superapp.domain.appointment.model.InvoiceRequestParams
import ru.briratec.superapp.domain.appointment.model.PaymentRedirect
import ru.briratec.superapp.domain.appointment.model.Reason

interface AppointmentDataSource {
    suspend fun getCancelReasons(appointmentId: Int): List<Reason>
    suspend fun getInvoice(invoiceRequestParams: InvoiceRequestParams): PaymentRedirect
}
