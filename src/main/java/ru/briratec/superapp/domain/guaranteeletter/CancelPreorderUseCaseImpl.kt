/*
 * Cancels a preorder through MedPacsDataSource.cancelPreorder, the sibling of
 * cancelGuaranteeLetter taking the same parameters; errors are not caught here.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.domain.medpacs.model.CancelRequestParams

class CancelPreorderUseCaseImpl(
    private val dataSource: MedPacsDataSource,
) : CancelPreorderUseCase {
    override suspend fun execute(param: CancelRequestParams) {
        dataSource.cancelPreorder(param)
    }
}
