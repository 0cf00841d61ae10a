/*
 * Closed set of screen events: go back, open a chat with optional consultation data and tag, or
 * show a cancel dialog for an appointment.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.model

import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData

sealed class MedicalEventViewModelEvent {
    object GoToPreviousScreen: MedicalEventViewModelEvent()

    data class GoToChat(
        val data: ConsultationEventData?,
        val pspTag: String?
    ): MedicalEventViewModelEvent()

    data class ShowCancelDialog(
        val data: AppointmentInfo
    ): MedicalEventViewModelEvent()
}
