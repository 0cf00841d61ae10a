/*
 * Requests an invoice from AppointmentDataSource and returns its PaymentRedirect unchanged; any
 * exception from the data source reaches the caller.
 */
package ru.briratec.superapp.domain.appointment

import ru.briratec.superapp.domain.appointment.model.InvoiceRequestParams
import ru.briratec.superapp.domain.appointment.model.PaymentRedirect

class MakePaymentUseCaseImpl(
    private val appointmentDataSource: AppointmentDataSource,
) : MakePaymentUseCase {
    override suspend fun execute(param: InvoiceRequestParams): PaymentRedirect =
        appointmentDataSource.getInvoice(param)
}
