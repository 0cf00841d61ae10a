/*
 * Returns the new history event count straight from the medical event data source and ignores the
 * Unit parameter.
 */
package ru.briratec.superapp.domain.medcard

import ru.briratec.superapp.domain.medcard.model.NewHistoryEventCount

class GetCountNewHistoricalEventsUseCaseImpl(
  private val dataSource: MedicalEventDataSource,
) : GetCounNewHistoricalEventsUseCase {

  override suspend fun execute(param: Unit): NewHistoryEventCount {
    return dataSource.getNewHistoryEventsCount()
  }
}
