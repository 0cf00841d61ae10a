/*
 * Serializable description of one appointment attribute; a missing parameters field decodes as an
 * empty list.
 */
package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppointmentAttributeDto(
    @SerialName("type") val type: String,
    @SerialName("externalId") val externalId: String,
    @SerialName("parameters") val parameters: List<AppointmentAttributeParameterDto> = emptyList(),
)
