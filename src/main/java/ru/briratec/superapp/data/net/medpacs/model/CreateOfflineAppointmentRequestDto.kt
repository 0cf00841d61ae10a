/*
 * Serializable model with two required string identifiers, a referral and a clinic, that must both
 * be present.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateOfflineAppointmentRequestDto(
    val referralId: String,
    val clinicId: String,
)
