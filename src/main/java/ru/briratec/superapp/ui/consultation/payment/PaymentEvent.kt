/*
 * Carries the outcome of a payment and its status text to PaymentDialogFragment.
 */
package ru.briratec.superapp.ui.consultation.payment

sealed class PaymentEvent {

    data class Success(val status: String) : PaymentEvent()

    data class Failure(val status: String) : PaymentEvent()

    val isFailure: Boolean get() = this is Failure
}
