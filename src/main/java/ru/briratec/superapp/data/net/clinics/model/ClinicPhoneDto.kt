/*
 * Serializable network model holding one clinic phone number as a string.
 */
package ru.briratec.superapp.data.net.clinics.model

import kotlinx.serialization.Serializable

@Serializable
data class ClinicPhoneDto(
    val phone: String,
)
