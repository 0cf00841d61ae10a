/*
 * Pairs a redirect target with a payment id, both non-null strings.
 */
package ru.briratec.superapp.domain.appointment.model

data class PaymentRedirect(
        val redirectTo: String,
        val paymentId: String)
