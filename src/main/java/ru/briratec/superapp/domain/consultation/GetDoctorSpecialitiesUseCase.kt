/*
 * Fixes the CoroutineUseCase types for fetching doctor specialities:
 * DoctorSpecialitiesRequestParams in, a List of DoctorSpeciality out.
 */
package ru.briratec.superapp.domain.consultation

import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality
import ru.briratec.superapp.domain.med.doctor.model.DoctorSpecialitiesRequestParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetDoctorSpecialitiesUseCase :
    CoroutineUseCase<DoctorSpecialitiesRequestParams, List<DoctorSpeciality>>
