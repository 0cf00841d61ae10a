/*
 * Cancels a doctor appointment by passing the request parameters unchanged to MedInfoDataSource
 * and returning its CancelAppointment result; nothing is checked, cached or caught here, so data
 * source errors reach the caller.
 */
package ru.briratec.superapp.domain.med.doctor

import ru.briratec.superapp.domain.appointment.model.CancelAppointment
import ru.briratec.superapp.domain.consultation.MedInfoDataSource
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentCancelRequestParams

class CancelDoctorAppointmentUseCaseImpl(
    private val doctorDataSource: MedInfoDataSource
) : CancelDoctorAppointmentUseCase {

    override suspend fun execute(param: DoctorAppointmentCancelRequestParams): CancelAppointment =
        doctorDataSource.cancelDoctorAppointment(param)


}
