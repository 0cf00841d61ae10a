/*
 * Fetches active medical events by passing the optional Int unchanged to the data source and
 * unwrapping its event list.
 */
package ru.briratec.superapp.domain.medcard

import ru.briratec.superapp.domain.medcard.model.MedicalEvent

class GetActiveMedicalEventsUseCaseImpl(
  private val medicalEventDataSource: MedicalEventDataSource
) : GetActiveMedicalEventsUseCase {

  override suspend fun execute(param: Int?): List<MedicalEvent> {
    return medicalEventDataSource.getActiveMedicalEvents(param).medicalEvents
  }
}
