/*
 * Fetches a DrugInsurance by forwarding the String parameter as the id to
 * MedPacsDataSource.getDrugsInsurance, with no extra processing.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.ui.medpacs.model.DrugInsurance

class GetDrugsInsuranceUseCaseImpl(
  private val medPacDataSource: MedPacsDataSource
) : GetDrugsInsuranceUseCase {

  override suspend fun execute(param: String): DrugInsurance {
    return medPacDataSource.getDrugsInsurance(param)
  }
}
