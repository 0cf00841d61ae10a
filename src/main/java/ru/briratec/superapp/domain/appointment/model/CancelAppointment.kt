/*
 * Pairs a nullable invoice id with a nullable refund status; either may be absent.
 */
package ru.briratec.superapp.domain.appointment.model

data class CancelAppointment(
    val invoiceId: String?,
    val refundStatus: RefundStatus?
)
