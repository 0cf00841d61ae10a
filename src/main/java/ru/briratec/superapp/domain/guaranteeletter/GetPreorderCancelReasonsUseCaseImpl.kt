/*
 * Implements the preorder cancel-reasons use case by passing each call straight to
 * MedPacsDataSource and returning its result unchanged.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.domain.medpacs.model.CancelReasonsInfo

class GetPreorderCancelReasonsUseCaseImpl(
    private val dataSource: MedPacsDataSource
) : GetPreorderCancelReasonsUseCase {

    override suspend fun execute(param: Unit): CancelReasonsInfo =
        dataSource.getPreorderCancelReasons()
}
