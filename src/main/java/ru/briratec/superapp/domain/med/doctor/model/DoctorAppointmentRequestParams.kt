/*
 * Serializable payload pairing a list of RequestAttribute entries with a scheduleItemId, each
 * encoded under its property name.
 */
package ru.briratec.superapp.domain.med.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttribute

@Serializable
data class DoctorAppointmentRequestParams(
    val attributes: List<RequestAttribute>,
    val scheduleItemId: Int,
)
