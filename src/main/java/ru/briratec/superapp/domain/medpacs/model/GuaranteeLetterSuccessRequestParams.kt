/*
 * Pairs a referral id with a clinic id for one request.
 */
package ru.briratec.superapp.domain.medpacs.model

data class GuaranteeLetterSuccessRequestParams(
    val referralId: String,
    val clinicId: String,
)
