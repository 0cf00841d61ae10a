/*
 * Identifies the referral and clinic for an offline appointment request.
 */
package ru.briratec.superapp.domain.medpacs.model

data class OfflineAppointmentRequestParams(
    val referralId: String,
    val clinicId: String,
)
