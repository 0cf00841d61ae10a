/*
 * Serializable request body carrying two string identifiers, one for a referral and one for a
 * clinic.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable

@Serializable
data class GuaranteeLetterSuccessRequestDto(
    val referralId: String,
    val clinicId: String,
)
