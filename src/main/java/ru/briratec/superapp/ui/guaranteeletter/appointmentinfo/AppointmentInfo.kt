/*
 * Holds one referral appointment for display: its creation and expiration dates, referral type,
 * optional name and description, and whether it can still be edited.
 */
package ru.briratec.superapp.ui.guaranteeletter.appointmentinfo

import java.time.LocalDate

import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType

data class AppointmentInfo(
    val id: String,
    val createdAt: LocalDate,
    val expirationDate: LocalDate,
    val referralType: MedPackReferralType,
    val referralName: String?,
    val medicalDescription: String?,
    val canAppointmentBeEdited: Boolean
)
