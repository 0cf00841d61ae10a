/*
 * Fetches a doctor's schedule from MedInfoDataSource and returns its DateSlotInfo entries ordered
 * by date.
 */
package ru.briratec.superapp.domain.med.doctor

import ru.briratec.superapp.domain.clinics.model.DateSlotInfo
import ru.briratec.superapp.domain.consultation.MedInfoDataSource
import ru.briratec.superapp.domain.med.doctor.model.DoctorScheduleRequestParams

class GetDoctorScheduleUseCaseImpl(private val doctorDataSource: MedInfoDataSource) :
    GetDoctorScheduleUseCase {

    /**
     * sortedBy returns a new list in ascending date order and is stable, so entries with equal
     * dates keep their source order; an empty list stays empty.
     */
    override suspend fun execute(param: DoctorScheduleRequestParams): List<DateSlotInfo> =
        doctorDataSource.getDoctorSchedule(param).sortedBy { it.date }

}
