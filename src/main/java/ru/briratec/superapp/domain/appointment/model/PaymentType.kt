/*
 * Enumerates the three values that PaymentInfo.paymentType can take.
 */
package ru.briratec.superapp.domain.appointment.model

enum class PaymentType {
    ONLINE, IN_CLINIC, ELSE
}
