/*
 * Declares a coroutine use case that maps doctor-by-id request parameters to a DoctorInfo result.
 */
package ru.briratec.superapp.domain.med.doctor

import ru.briratec.superapp.domain.med.doctor.model.DoctorByIdRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetDoctorAppointmentInfoUseCase : CoroutineUseCase<DoctorByIdRequestParams, DoctorInfo>
