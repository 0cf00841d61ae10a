/*
 * Serializable payload carrying one id and a list of cancel reason ids.
 */
package ru.briratec.superapp.domain.med.doctor.model

import kotlinx.serialization.Serializable

@Serializable
data class DoctorAppointmentCancelRequestParams(
    val id: Int,
    val cancelReasonIds: List<Int>,
)
