/*
 * Declares a coroutine use case mapping doctor-by-id request parameters to DoctorInfo, with the
 * same signature as GetDoctorAppointmentInfoUseCase.
 */
package ru.briratec.superapp.domain.med.doctor

import ru.briratec.superapp.domain.med.doctor.model.DoctorByIdRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetDoctorInfoUseCase : CoroutineUseCase<DoctorByIdRequestParams, DoctorInfo>
