/*
 * Bundles a doctor specialities query's filters (attributes, appointment types, time interval,
 * symptom ids) with its page number and page size.
 */
package ru.briratec.superapp.domain.med.doctor.model

import kotlinx.serialization.Serializable

import ru.briratec.superapp.domain.med.doctor.model.common.IntervalUtcFormat
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttribute

/**
 * kotlinx.serialization generates the serializer here, so each property type must itself be
 * serializable.
 */
@Serializable
data class DoctorSpecialitiesRequestParams(
    val attributes: List<RequestAttribute>,
    val appointmentTypes: List<String>,
    val appointmentInterval: IntervalUtcFormat,
    val symptomIds: List<Int>,
    val pageNumber: Int,
    val pageSize: Int
)
