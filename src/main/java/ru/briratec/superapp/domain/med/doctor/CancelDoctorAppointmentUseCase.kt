/*
 * Declares cancelling a doctor appointment as a coroutine use case that maps cancel request
 * parameters to a CancelAppointment result.
 */
package ru.briratec.superapp.domain.med.doctor

import ru.briratec.superapp.domain.appointment.model.CancelAppointment
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentCancelRequestParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface CancelDoctorAppointmentUseCase : CoroutineUseCase<DoctorAppointmentCancelRequestParams,
CancelAppointment>
