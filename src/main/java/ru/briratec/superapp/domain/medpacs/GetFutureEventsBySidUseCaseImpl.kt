/*
 * Loads future medical events through MedPacsDataSource.getFutureEventsBySid, which takes no id,
 * unlike getFutureEvents(id), and returns the list unchanged.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.medcard.model.RmsMedicalEvent

class GetFutureEventsBySidUseCaseImpl(
  private val medPacDataSource: MedPacsDataSource
) : GetFutureEventsBySidUseCase {

  override suspend fun execute(param: Unit): List<RmsMedicalEvent> {
    return medPacDataSource.getFutureEventsBySid()
  }

}
