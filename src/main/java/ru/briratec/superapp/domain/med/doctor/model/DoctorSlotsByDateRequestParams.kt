/*
 * Serializable slot-request parameters pairing request attributes with a speciality id and a
 * clinic id that may be null.
 */
package ru.briratec.superapp.domain.med.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttribute

@Serializable
data class DoctorSlotsByDateRequestParams(
    val attributes: List<RequestAttribute>,
    val specialityId: Int,
    val clinicId: Int?,
)
