/*
 * Serializable pair of a payment-needed flag and a payment type string.
 */
package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInfoDto (
    val isNeedPayment: Boolean,
    val paymentType: String
)
