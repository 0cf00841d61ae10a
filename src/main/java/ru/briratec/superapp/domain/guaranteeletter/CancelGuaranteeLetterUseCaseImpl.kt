/*
 * Cancels a guarantee letter by delegating to MedPacsDataSource; any failure from the data source
 * propagates to the caller unchanged.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.domain.medpacs.model.CancelRequestParams

class CancelGuaranteeLetterUseCaseImpl(
    private val dataSource: MedPacsDataSource,
) : CancelGuaranteeLetterUseCase {
    override suspend fun execute(param: CancelRequestParams) {
        dataSource.cancelGuaranteeLetter(param)
    }
}
