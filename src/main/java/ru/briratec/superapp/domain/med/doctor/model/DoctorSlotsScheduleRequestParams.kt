/*
 * Serializable schedule-request parameters holding request attributes, a doctor id, a nullable
 * clinic id and an IntervalUtcFormat interval.
 */
package ru.briratec.superapp.domain.med.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.common.IntervalUtcFormat
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttribute

/**
 * The kotlinx.serialization plugin generates this class's serializer, so RequestAttribute and
 * IntervalUtcFormat must be serializable for it to compile.
 */
@Serializable
data class DoctorSlotsScheduleRequestParams(
    val attributes: List<RequestAttribute>,
    val doctorId: Int,
    val clinicId: Int?,
    val interval: IntervalUtcFormat
)
