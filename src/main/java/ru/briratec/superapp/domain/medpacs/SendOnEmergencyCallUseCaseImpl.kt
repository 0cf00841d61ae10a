/*
 * Reports an emergency call by taking policyNumber and medpackageId from the request and passing
 * both to MedPacsDataSource.sendOnEmergencyCall.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.medpacs.model.SendOnEmergencyCallRequest

class SendOnEmergencyCallUseCaseImpl(
  private val medPackDataSource: MedPacsDataSource
) : SendOnEmergencyCallUseCase {

  override suspend fun execute(param: SendOnEmergencyCallRequest) {
    medPackDataSource.sendOnEmergencyCall(param.policyNumber, param.medpackageId)
  }
}
