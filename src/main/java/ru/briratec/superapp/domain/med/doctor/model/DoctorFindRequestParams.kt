/*
 * Holds the parameters of a doctor search as one kotlinx-serializable value: appointment types and
 * interval, paging, optional speciality and filter, and sort order.
 */
package ru.briratec.superapp.domain.med.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.common.Filter
import ru.briratec.superapp.domain.med.doctor.model.common.IntervalUtcFormat
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttribute
import ru.briratec.superapp.domain.med.doctor.model.common.Sort

/**
 * Only showDoctorsWithoutSchedules has a default, so decoding without that key yields false, while
 * every other key must be present.
 */
@Serializable
data class DoctorFindRequestParams(
    val attributes: List<RequestAttribute>,
    val appointmentTypes: List<String>,
    val appointmentInterval: IntervalUtcFormat,
    val pageNumber: Int,
    val pageSize: Int,
    val specialityId: Int?,
    val filter: Filter?,
    val sorts: List<Sort>,
    val showDoctorsWithoutSchedules: Boolean = false
)
