/*
 * Use case contract that turns invoice request parameters into a payment redirect.
 */
package ru.briratec.superapp.domain.appointment

import ru.briratec.superapp.domain.appointment.model.InvoiceRequestParams
import ru.briratec.superapp.domain.appointment.model.PaymentRedirect
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface MakePaymentUseCase : CoroutineUseCase<InvoiceRequestParams, PaymentRedirect>
