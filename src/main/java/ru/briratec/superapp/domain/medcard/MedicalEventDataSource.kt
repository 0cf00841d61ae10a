/*
 * Suspending contract through which the medcard use cases reach event data: filters, event pages,
 * single event details, viewed and read marks, counts and appointment info. In the code shown,
 * GetMedCardUseCaseImpl calls getFilterList, and the other use cases call getMedicalEvent,
 * setMedicalEventAsViewed and markAllMedicalEventsAsRead. Every member suspends, so callers must
 * run in a coroutine.
 */
package ru.briratec.superapp.domain.medcard

import ru.briratec.superapp.domain.medcard.filters.model.MedcardFilters
import ru.briratec.superapp.domain.medcard.model.ActiveMedicalEventDetails
import ru.briratec.superapp.domain.medcard.model.ActiveMedicalEvents
import ru.briratec.superapp.domain.medcard.model.EventAppointmentInfo
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medcard.model.MedicalEventsPage
import ru.briratec.superapp.domain.medcard.model.NewHistoryEventCount

interface MedicalEventDataSource {
    suspend fun getFilterList(): MedcardFilters

    suspend fun getMedicalEventsPage(params: MedcardEventsRequestParams): MedicalEventsPage

    suspend fun setMedicalEventAsViewed(id: Int)

    suspend fun getMedicalEvent(eventId: Int): ActiveMedicalEventDetails

    suspend fun getActiveMedicalEvents(clinicId: Int?): ActiveMedicalEvents

    suspend fun getNewHistoryEventsCount(): NewHistoryEventCount

    suspend fun markAllMedicalEventsAsRead()

    suspend fun getEventAppointmentInfo(eventId: Int): EventAppointmentInfo
}
