/*
 * Fulfils the doctor-list use case by forwarding the search parameters unchanged to the medical
 * info data source.
 */
package ru.briratec.superapp.domain.choosedoctor

import ru.briratec.superapp.domain.consultation.MedInfoDataSource
import ru.briratec.superapp.domain.med.doctor.model.DoctorFindRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo

class GetDoctorsListUseCaseImpl(private val doctorDataSource: MedInfoDataSource) :
    GetDoctorsListUseCase {
    /**
     * Adds no filtering or error handling, so the data source's result or exception reaches the
     * caller directly.
     */
    override suspend fun execute(param: DoctorFindRequestParams): List<DoctorInfo> {
        return doctorDataSource.getDoctors(param)
    }
}
