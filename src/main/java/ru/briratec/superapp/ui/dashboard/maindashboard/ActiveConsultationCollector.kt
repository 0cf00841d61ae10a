/*
 * Turns each active medical event info from the flow into the view model's active consultation:
 * the first event becomes consultation data paired with the event count.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlinx.coroutines.flow.FlowCollector

import ru.briratec.superapp.domain.medcard.manager.ActiveMedicalEventInfo
import ru.briratec.superapp.ui.consultation.active.ActiveConsultation
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData

internal class ActiveConsultationCollector(
    private val viewModel: MainDashboardViewModel,
) : FlowCollector<ActiveMedicalEventInfo> {
    override suspend fun emit(value: ActiveMedicalEventInfo) {
        // A null first event, or a null result from createFrom, sets the value to null. Otherwise,
        // for example, a count of 3 gives ActiveConsultation(data, 3).
        viewModel._activeConsultation.value = value.firstMedicalEvent
            ?.let { ConsultationEventData.createFrom(it) }
            ?.let { ActiveConsultation(it, value.count) }
    }
}
