/*
 * Returns DoctorInfo by delegating the request parameters unchanged to
 * MedInfoDataSource.getDoctor, the same call GetDoctorAppointmentInfoUseCaseImpl makes; data
 * source errors propagate uncaught.
 */
package ru.briratec.superapp.domain.med.doctor

import ru.briratec.superapp.domain.consultation.MedInfoDataSource
import ru.briratec.superapp.domain.med.doctor.model.DoctorByIdRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo

class GetDoctorInfoUseCaseImpl(private val doctorDataSource: MedInfoDataSource) :
    GetDoctorInfoUseCase {

    override suspend fun execute(param: DoctorByIdRequestParams): DoctorInfo =
        doctorDataSource.getDoctor(param)

}
