package ru.briratec.superapp.data.net.appointment.model

import kotlinx.serialization.Serializable

import ru.briratec.superapp.domain.appointment.model.PaymentRedirect

/**
 * Both fields lack defaults, so a response missing either fails decoding.
 */
@Serializable
data class PaymentRedirectDto(
    val redirectTo: String,
    val paymentId: String
) {

    fun toDomain() = PaymentRedirect(
        redirectTo,
        paymentId
    )
}
