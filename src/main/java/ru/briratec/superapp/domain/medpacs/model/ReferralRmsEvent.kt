/*
 * Parcelable referral event with a required name, an optional code and an optional medical
 * description.
 */
package ru.briratec.superapp.domain.medpacs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferralRmsEvent(
    val code: String?,
    val name: String,
    val medicalDescription: String?,
) : Parcelable
