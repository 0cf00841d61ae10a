/*
 * Bundles a doctor id and date with optional filters into a serializable schedule request.
 */
package ru.briratec.superapp.domain.med.doctor.model

import kotlinx.serialization.Serializable

/**
 * Only doctorId and date must be given; every other field defaults to null.
 */
@Serializable
data class DoctorScheduleByDateRequestParams(
    val doctorId: Int,
    val date: String,
    val clinicId: Int? = null,
    val specialityId: Int? = null,
    val medpackageId: String? = null,
    val medpackagePolicyNumber: String? = null,
    val pspId: String? = null
)
