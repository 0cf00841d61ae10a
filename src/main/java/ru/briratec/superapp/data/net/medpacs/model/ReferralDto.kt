/*
 * Holds one referral record decoded by kotlinx.serialization; only doctor and medicalDescription
 * may be missing or null, and any other absent field fails decoding.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable

/**
 * Dates stay raw strings, unparsed.
 */
@Serializable
data class ReferralDto(
    val id: String,
    val policyNumber: String,
    val createdAt: String,
    val expirationDate: String,
    val doctor: ReferralDoctorDto? = null,
    val roleName: String,
    val referralName: String,
    val referralType: String,
    val description: String,
    val referralResourceUri: String,
    val medicalDescription: String? = null,
    val canAppointmentBeEdited: Boolean,
    val hiddenByPatient: Boolean
)
