/*
 * Builds one list from two sources: a medcard page fetched with the caller's parameters, then
 * future RMS events mapped to MedicalEvent. Each group is sorted separately and appended in that
 * order.
 */
package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.domain.medpacs.GetFutureEventsBySidUseCase

class GetMyHealthAndRmsEventsListUseCaseImpl(
    private val getMedicalEventsPageUseCase: GetMedicalEventsPageUseCase,
    private val getFutureEventsBySidUseCase: GetFutureEventsBySidUseCase
) : GetMyHealthAndRmsEventsListUseCase {
    override suspend fun execute(param: MedcardEventsRequestParams): List<MedicalEvent> {

        val healthEventsPage = getMedicalEventsPageUseCase.execute(param)
        val healthEvents = healthEventsPage.medicalEvents

        // This call runs only after the medcard call returns. A failure in either call propagates,
        // so no partial list is returned.
        val rmsEvents = getFutureEventsBySidUseCase.execute(Unit).map {
            it.toMedicalEvent()
        }

        val resultList = mutableListOf<MedicalEvent>()
        // Сначала закончившиеся(или все, в зависимости от запроса), потом предстоящие события
        resultList.addAll(healthEvents.sortedBy { it.date.epochMs })   // из медкарты
        // The result is not globally chronological: medcard times 300 and 100 plus RMS time 50
        // give 100, 300, 50.
        resultList.addAll(rmsEvents.sortedBy { it.date.epochMs })  // из РМС

        return resultList
    }
}
