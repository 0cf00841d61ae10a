/*
 * Sets guarantee letter usage by passing the parameters straight to MedPacsDataSource and
 * returning its Boolean result unchanged, without extra checks.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterUsageRequestParams

class SetGuaranteeLetterUsageUseCaseImpl(
    private val medPacsDataSource: MedPacsDataSource,
) : SetGuaranteeLetterUsageUseCase {
    override suspend fun execute(param: GuaranteeLetterUsageRequestParams): Boolean = medPacsDataSource.setGuaranteeLetterUsage(param)
}
