/*
 * Referral doctor as it is serialized over the network; a missing middleName or imageUrl decodes
 * to null.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable

@Serializable
data class ReferralDoctorDto(
    val id: String,
    val firstName: String,
    val lastName: String,
    val middleName: String? = null,
    val imageUrl: String? = null,
)
