/*
 * Fetches guarantee-letter success details by forwarding the request parameters to
 * MedPacsDataSource and returning its result unchanged; nothing is cached, so each call reaches
 * the data source.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessRequestParams

class GetGuaranteeLetterSuccessInfoUseCaseImpl(
    private val dataSource: MedPacsDataSource,
) : GetGuaranteeLetterSuccessInfoUseCase {
    override suspend fun execute(param: GuaranteeLetterSuccessRequestParams): GuaranteeLetterSuccessInfo = dataSource.getGuaranteeLetterSuccessInfo(param)
}
