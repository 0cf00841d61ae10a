/*
 * Serializable type/value pair carried in an appointment attribute's parameters list; both fields
 * are required strings.
 */
package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppointmentAttributeParameterDto(
    @SerialName("type") val type: String,
    @SerialName("value") val value: String,
)
