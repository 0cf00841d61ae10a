/*
 * Loads cancel reasons from MedPacsDataSource; the Unit parameter is ignored because the
 * data-source call takes no arguments.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.domain.medpacs.model.CancelReasonsInfo

class GetGuaranteeLetterCancelReasonsUseCaseImpl(
    private val dataSource: MedPacsDataSource,
) : GetGuaranteeLetterCancelReasonsUseCase {

    override suspend fun execute(param: Unit): CancelReasonsInfo = dataSource.getGuaranteeLetterCancelReasons()
}
