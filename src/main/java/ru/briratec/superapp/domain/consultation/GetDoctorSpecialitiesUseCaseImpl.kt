/*
 * Implements the speciality lookup by passing the request parameters unchanged to
 * MedInfoDataSource.getDoctorSpecialties and returning its list as is, with no filtering, caching
 * or error handling of its own.
 */
package ru.briratec.superapp.domain.consultation

import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality
import ru.briratec.superapp.domain.med.doctor.model.DoctorSpecialitiesRequestParams

class GetDoctorSpecialitiesUseCaseImpl(
    private val medInfoDataSource: MedInfoDataSource
) : GetDoctorSpecialitiesUseCase {

    override suspend fun execute(param: DoctorSpecialitiesRequestParams): List<DoctorSpeciality> {
        return medInfoDataSource.getDoctorSpecialties(param)
    }
}
