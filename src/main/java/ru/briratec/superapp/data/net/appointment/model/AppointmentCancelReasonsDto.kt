/*
 * Serializable payload holding the list of cancellation reasons returned for an appointment.
 */
package ru.briratec.superapp.data.net.appointment.model

import kotlinx.serialization.Serializable

@Serializable
data class AppointmentCancelReasonsDto(
    val cancelReasons: List<ReasonDto>
)
