/*
 * Serializable holder of one optional phone number, which decodes as null when the field is
 * missing.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable

@Serializable
data class EmergencyHospitalizationDto(
    val phoneNumber: String? = null
)
