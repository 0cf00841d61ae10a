/*
 * Gets the emergency hospitalization phone and leaves policyNumber and medpackageId at their null
 * defaults.
 */
package ru.briratec.superapp.domain.medpacs

class GetEmergencyPhoneUseCaseImpl(
  private val medPackDataSource: MedPacsDataSource
) : GetEmergencyPhoneUseCase {

  override suspend fun execute(param: Unit): String {
    return medPackDataSource.getEmergencyHospitalizationPhone()
  }
}
