/*
 * Serializable request body that pairs a list of request attributes with an appointment type
 * string.
 */
package ru.briratec.superapp.domain.med.symptoms

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttribute

@Serializable
data class SymptomsRequestParams(
    val attributes : List<RequestAttribute>,
    val appointmentType : String,
)
