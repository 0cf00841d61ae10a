/*
 * Fetches DoctorInfo by passing the request parameters straight to MedInfoDataSource.getDoctor,
 * the same call GetDoctorInfoUseCaseImpl makes, so both use cases give identical results.
 */
package ru.briratec.superapp.domain.med.doctor

import ru.briratec.superapp.domain.consultation.MedInfoDataSource
import ru.briratec.superapp.domain.med.doctor.model.DoctorByIdRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo

class GetDoctorAppointmentInfoUseCaseImpl(private val doctorDataSource: MedInfoDataSource) :
    GetDoctorAppointmentInfoUseCase {

    override suspend fun execute(param: DoctorByIdRequestParams): DoctorInfo =
        doctorDataSource.getDoctor(param)

}
