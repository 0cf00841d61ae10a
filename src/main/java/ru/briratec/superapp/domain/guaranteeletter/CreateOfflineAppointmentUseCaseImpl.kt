/*
 * Books an offline appointment by handing the request parameters to MedPacsDataSource and
 * returning its GuaranteeLetterSuccessInfo as is.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo
import ru.briratec.superapp.domain.medpacs.model.OfflineAppointmentRequestParams

class CreateOfflineAppointmentUseCaseImpl(
    private val dataSource: MedPacsDataSource,
) : CreateOfflineAppointmentUseCase {

    /**
     * Parameters are passed on unchecked, and exceptions from the data source reach the caller.
     */
    override suspend fun execute(param: OfflineAppointmentRequestParams): GuaranteeLetterSuccessInfo =
        dataSource.createOfflineAppointment(param)
}
