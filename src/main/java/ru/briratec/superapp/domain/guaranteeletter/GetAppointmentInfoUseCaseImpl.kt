/*
 * Fetches appointment details by passing the AppointmentInfoQuery to MedPacsDataSource; the
 * returned type is an AppointmentInfo model from the ui package.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.ui.guaranteeletter.appointmentinfo.AppointmentInfo

class GetAppointmentInfoUseCaseImpl(
    private val dataSource: MedPacsDataSource,
) : GetAppointmentInfoUseCase {

    override suspend fun execute(param: AppointmentInfoQuery): AppointmentInfo = dataSource.getAppointmentInfo(param)
}
