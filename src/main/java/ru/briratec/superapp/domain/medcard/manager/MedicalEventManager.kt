package ru.briratec.superapp.domain.medcard.manager

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.domain.medcard.model.SingDateWithClinicId
import ru.briratec.superapp.ui.utils.MsDuration

interface MedicalEventManager {

    val activeEventObserver: Flow<ActiveMedicalEventInfo>

    /**
     * A failed result is ignored, and null loads events without a clinic filter.
     */
    fun updateEventStatus(signDates: Result<List<SingDateWithClinicId>>?)

    fun softUpdateEventStatus(clinicId: Int?)

    val eventPassedTimeObserver: Flow<MsDuration>

    /**
     * The first active event once the active events have loaded; null when there is none.
     */
    val eventAppointmentInfoFlow: Flow<MedicalEvent?>

    /**
     * Sends the preferred way of contact for the active event's consultation chat.
     */
    suspend fun updatePreferredCommunicationType(eventId: Long, type: String?)

}
