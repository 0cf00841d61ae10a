/*
 * Carries a doctor id and the attribute list to request, serialized with kotlinx.serialization.
 */
package ru.briratec.superapp.domain.med.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttribute

@Serializable
data class DoctorByIdRequestParams(
    val attributes: List<RequestAttribute>,
    val id: Int,
)
