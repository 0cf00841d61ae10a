/*
 * Parcelable cancellation result carrying appointment info plus an optional invoice id and refund
 * status.
 */
package ru.briratec.superapp.ui.consultation.cancelbooking.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.appointment.model.RefundStatus

@Parcelize
data class CancelResultUi(
    val appointmentInfo: AppointmentInfo,
    val invoiceId: String?,
    val refundStatus: RefundStatus?
) : Parcelable
