/*
 * Describes one booked appointment: its consultation type, optional time interval, state, clinic,
 * doctor, optional cabinet, cost and request attributes, plus extra appointment and referral data
 * that default to null. Only additionalData is a var, so it alone can be filled in after
 * construction. The class implements java.io.Serializable, as do the doctor and cabinet models it
 * holds.
 */
package ru.briratec.superapp.domain.appointment.model

import java.io.Serializable

import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.common.model.Cost
import ru.briratec.superapp.domain.common.model.OptionalInterval
import ru.briratec.superapp.domain.med.doctor.model.ShortClinicInfo
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttribute

data class AppointmentInfo(
    val id: Int,
    val type: ConsultationType,
    val interval: OptionalInterval?,
    val state: AppointmentState,
    val recommendation: String?,
    val clinic: ShortClinicInfo,
    val doctor: AppointmentDoctorInfo,
    val cabinet: Cabinet?,
    val cost: Cost,
    val attributes: List<RequestAttribute>,
    var additionalData: AdditionalAppointmentData? = null,
    val additionalReferralData: AdditionalReferralData? = null,
): Serializable
