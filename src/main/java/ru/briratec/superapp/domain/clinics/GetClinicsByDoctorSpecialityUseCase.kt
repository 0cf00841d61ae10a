/*
 * Declares a coroutine use case that takes doctor-related request parameters and yields a list of
 * clinic details.
 */
package ru.briratec.superapp.domain.clinics

import ru.briratec.superapp.domain.clinics.model.ClinicDetails
import ru.briratec.superapp.domain.med.doctor.model.ClinicsByDoctorRequestParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetClinicsByDoctorSpecialityUseCase :
    CoroutineUseCase<ClinicsByDoctorRequestParams, List<ClinicDetails>>
