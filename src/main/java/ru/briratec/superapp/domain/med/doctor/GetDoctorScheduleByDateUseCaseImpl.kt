/*
 * Loads a doctor's time slots for a date by forwarding the parameters to
 * MedInfoDataSource.getDoctorSlotsByDate; unlike GetDoctorScheduleUseCaseImpl, it returns the list
 * in the data source's order, unsorted.
 */
package ru.briratec.superapp.domain.med.doctor

import ru.briratec.superapp.domain.clinics.model.TimeSlotInfo
import ru.briratec.superapp.domain.consultation.MedInfoDataSource
import ru.briratec.superapp.domain.med.doctor.model.DoctorScheduleByDateRequestParams

class GetDoctorScheduleByDateUseCaseImpl(private val doctorDataSource: MedInfoDataSource) :
    GetDoctorScheduleByDateUseCase {

    override suspend fun execute(param: DoctorScheduleByDateRequestParams): List<TimeSlotInfo> =
        doctorDataSource.getDoctorSlotsByDate(param)

}
