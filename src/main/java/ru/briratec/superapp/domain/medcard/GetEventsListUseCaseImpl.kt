/*
 * Loads a page of medical events from the data source. For past requests it returns the page as
 * is; for future requests it keeps only events whose appointment is confirmed.
 */
package ru.briratec.superapp.domain.medcard

import ru.briratec.superapp.domain.appointment.model.AppointmentState
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medcard.model.MedicalEventsPage

class GetEventsListUseCaseImpl(
  private val medicalEventDataSource: MedicalEventDataSource
) : GetEventsListUseCase {

  override suspend fun execute(param: MedcardEventsRequestParams): MedicalEventsPage {
    return when (param.future) {
      false -> medicalEventDataSource.getMedicalEventsPage(param)
      true -> {
        val allInfo = medicalEventDataSource.getMedicalEventsPage(param)
        // Paging info comes from the unfiltered page, so filtering can leave fewer items than the
        // page size, even none. Events with a null appointment never match.
        MedicalEventsPage(
          allInfo.medicalEvents.filter { event ->
            event.appointment?.state == AppointmentState.CONFIRMED
          },
          allInfo.pagingMetaInfo
        )
      }
    }
  }
}
