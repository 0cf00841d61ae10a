/*
 * Immutable Parcelable holding appointment and payment ids plus a redirect string.
 */
package ru.briratec.superapp.ui.consultation.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentDialogInfo(
    val appointmentId: String,
    val redirectTo: String,
    val paymentId: String
) : Parcelable
