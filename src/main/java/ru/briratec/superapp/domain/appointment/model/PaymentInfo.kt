/*
 * Holds a payment type and a need-payment flag; expiresAt is reassignable and defaults to null.
 */
package ru.briratec.superapp.domain.appointment.model

import java.io.Serializable

import ru.briratec.superapp.ui.utils.UtcDate

data class PaymentInfo(
    val paymentType: PaymentType,
    val isNeedPayment: Boolean,
    var expiresAt: UtcDate? = null
) : Serializable
