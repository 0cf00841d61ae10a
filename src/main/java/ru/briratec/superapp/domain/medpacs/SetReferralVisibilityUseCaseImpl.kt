/*
 * Sets referral visibility by handing the parameters directly to MedPacsDataSource; the Boolean it
 * returns is passed back as is.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.medpacs.model.ReferralVisibilityRequestParams

class SetReferralVisibilityUseCaseImpl(
    private val medPackDataSource: MedPacsDataSource,
) : SetReferralVisibilityUseCase {
    override suspend fun execute(param: ReferralVisibilityRequestParams): Boolean = medPackDataSource.setReferralVisibility(param)
}
