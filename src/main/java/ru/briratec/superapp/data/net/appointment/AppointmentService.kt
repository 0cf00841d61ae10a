/*
 * Retrofit endpoints for appointment invoices and cancel reasons; each suspend call returns the
 * decoded body wrapped in SuperMedDto.
 */
package ru.briratec.superapp.data.net.appointment

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.appointment.model.AppointmentCancelReasonsDto
import ru.briratec.superapp.data.net.appointment.model.PaymentRedirectDto
import ru.briratec.superapp.domain.appointment.model.InvoiceRequestParams

interface AppointmentService {

    /**
     * Sends the domain params object itself as the request body.
     */
    @POST("v2/appointments/invoice")
    suspend fun getInvoice(
        @Body requestParams: InvoiceRequestParams
    ): SuperMedDto<PaymentRedirectDto>

    /**
     * The appointmentId is substituted into the path, e.g. 42 gives
     * v1/appointments/42/cancel/reasons.
     */
    @GET("v1/appointments/{appointmentId}/cancel/reasons")
    suspend fun getCancelReasons(
        @Path("appointmentId") appointmentId: Int
    ): SuperMedDto<AppointmentCancelReasonsDto>
}
