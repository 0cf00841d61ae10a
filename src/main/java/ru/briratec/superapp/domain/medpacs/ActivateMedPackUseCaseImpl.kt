/*
 * Activates a med package by passing the CertificateInfo to MedPacsDataSource.activateMedPackage
 * and returning its result unchanged, so any exception it throws reaches the caller.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.medpacs.model.CertificateInfo
import ru.briratec.superapp.ui.medpacs.model.MedPackActivationResult

class ActivateMedPackUseCaseImpl(
  private val medPackDataSource: MedPacsDataSource,
) : ActivateMedPackUseCase {
  override suspend fun execute(param: CertificateInfo): MedPackActivationResult {
    return medPackDataSource.activateMedPackage(param)
  }
}
