/*
 * Parcelable holder of policy, referral, guarantee letter and clinic phone values, passable
 * through Android bundles.
 */
package ru.briratec.superapp.ui.guaranteeletter.cancel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuaranteeLetterCancelInfo(
    val policyNumber: String,
    val referralId: String,
    val referralType: String,
    val guaranteeLetterId: String,
    val clinicPhone: String
) : Parcelable
