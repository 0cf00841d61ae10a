/*
 * Returns MedPacsDataSource.getActiveReferrals as is; unlike getReferrals it needs no policy
 * number, so the parameter is Unit.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.ui.medpacs.model.MedPackReferral

class GetMedPackActiveReferralsUseCaseImpl(
  private val medPackDataSource: MedPacsDataSource,
) : GetMedPackActiveReferralsUseCase {

  override suspend fun execute(param: Unit): List<MedPackReferral> {
    return medPackDataSource.getActiveReferrals()
  }
}
