/*
 * Adapts the appointment network API to the domain data source: each call awaits the service,
 * unwraps the response's result and maps it to domain types.
 */
package ru.briratec.superapp.data.net.appointment

import ru.briratec.superapp.domain.appointment.AppointmentDataSource
import ru.briratec.superapp.domain.appointment.model.InvoiceRequestParams
import ru.briratec.superapp.domain.appointment.model.PaymentRedirect
import ru.briratec.superapp.domain.appointment.model.Reason

class AppointmentDataSourceImpl(private val appointmentService: AppointmentService) :
    AppointmentDataSource {

    override suspend fun getInvoice(invoiceRequestParams: InvoiceRequestParams): PaymentRedirect =
        appointmentService.getInvoice(invoiceRequestParams).result.toDomain()

    /**
     * An empty reasons list yields an empty domain list.
     */
    override suspend fun getCancelReasons(appointmentId: Int): List<Reason> =
        appointmentService.getCancelReasons(appointmentId).result.cancelReasons.map { it.toDomain() }
}
