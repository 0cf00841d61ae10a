/*
 * Fetches one page of medical card events by handing the request parameters unchanged to
 * MedicalEventDataSource. Errors from the source are not caught here.
 */
package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.medcard.MedicalEventDataSource
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medcard.model.MedicalEventsPage

class GetMedicalEventsPageUseCaseImpl(private val medicalEventDataSource: MedicalEventDataSource) : GetMedicalEventsPageUseCase {
    override suspend fun execute(param: MedcardEventsRequestParams): MedicalEventsPage {
        return medicalEventDataSource.getMedicalEventsPage(param)
    }
}
