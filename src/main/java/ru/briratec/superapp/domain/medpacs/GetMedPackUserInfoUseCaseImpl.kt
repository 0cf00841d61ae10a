/*
 * Retrieves the MedPackUserInfo by delegating to MedPacsDataSource.getMedPacsUserInfo and ignores
 * the Unit parameter.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.medpacs.model.MedPackUserInfo

class GetMedPackUserInfoUseCaseImpl(
  private val medPackDataSource: MedPacsDataSource
) : GetMedPackUserInfoUseCase {

  override suspend fun execute(param: Unit): MedPackUserInfo {
    return medPackDataSource.getMedPacsUserInfo()
  }
}
