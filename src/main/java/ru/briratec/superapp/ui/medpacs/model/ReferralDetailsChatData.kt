/*
 * Holds the referral id, policy number, issuer, speciality, and planned appointment date, time and
 * address text.
 */
package ru.briratec.superapp.ui.medpacs.model

data class ReferralDetailsChatData(
    val referralId: String,
    val policyNumber: String,
    val givenBy: String,
    val speciality: String,
    val appointmentPlanDateText: String,
    val appointmentPlanTimeText: String,
    val appointmentPlanAddressText: String
)
