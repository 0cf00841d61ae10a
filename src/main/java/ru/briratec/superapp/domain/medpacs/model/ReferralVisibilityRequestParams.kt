/*
 * Carries a referral id together with a flag for its hidden state.
 */
package ru.briratec.superapp.domain.medpacs.model

data class ReferralVisibilityRequestParams(
    val referralId: String,
    val referralHidden: Boolean
)
