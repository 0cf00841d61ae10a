/*
 * Parcelable holder of policy, referral, preorder and clinic phone values, passable through
 * Android bundles.
 */
package ru.briratec.superapp.ui.guaranteeletter.cancel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreorderCancelInfo(
    val policyNumber: String,
    val referralId: String,
    val referralType: String,
    val preorderId: String,
    val clinicPhone: String
) : Parcelable
