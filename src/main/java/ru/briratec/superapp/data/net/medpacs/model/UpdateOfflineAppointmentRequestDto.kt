/*
 * Serializable request body whose only field is the clinic identifier.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateOfflineAppointmentRequestDto(val clinicId: String)
