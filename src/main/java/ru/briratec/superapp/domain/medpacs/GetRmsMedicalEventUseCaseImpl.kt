/*
 * Loads RmsMedicalEventInfo by passing the String parameter as medicalEventId to
 * MedPacsDataSource.getRmsMedicalEvent and returning the result unchanged.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.medpacs.model.RmsMedicalEventInfo

class GetRmsMedicalEventUseCaseImpl(
  private val medPacsDataSource: MedPacsDataSource
) : GetRmsMedicalEventUseCase {

  override suspend fun execute(param: String): RmsMedicalEventInfo {
    return medPacsDataSource.getRmsMedicalEvent(param)
  }
}
