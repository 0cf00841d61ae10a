/*
 * Returns cancel reasons by forwarding the appointment id straight to AppointmentDataSource, with
 * no filtering or caching added here.
 */
package ru.briratec.superapp.domain.appointment

import ru.briratec.superapp.domain.appointment.model.Reason

class GetCancelReasonsUseCaseImpl(
    private val appointmentDataSource: AppointmentDataSource,
) : GetCancelReasonsUseCase {

    override suspend fun execute(param: Int): List<Reason> = appointmentDataSource.getCancelReasons(param)
}
