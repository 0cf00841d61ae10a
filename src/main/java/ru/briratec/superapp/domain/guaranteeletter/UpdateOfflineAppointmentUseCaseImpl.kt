/*
 * Implements the offline appointment update by handing the request parameters unchanged to
 * MedPacsDataSource.updateOfflineAppointment and returning its result as is.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo
import ru.briratec.superapp.domain.medpacs.model.OfflineAppointmentRequestParams

class UpdateOfflineAppointmentUseCaseImpl(
    private val dataSource: MedPacsDataSource
) : UpdateOfflineAppointmentUseCase {

    /**
     * Nothing is caught here, so any failure from the data source reaches the caller.
     */
    override suspend fun execute(param: OfflineAppointmentRequestParams): GuaranteeLetterSuccessInfo =
        dataSource.updateOfflineAppointment(param)
}
