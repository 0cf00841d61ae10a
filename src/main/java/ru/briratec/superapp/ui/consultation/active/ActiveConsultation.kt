/*
 * Groups one consultation event with an integer count so both travel together.
 */
package ru.briratec.superapp.ui.consultation.active

import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData

data class ActiveConsultation(
    val firstConsultation: ConsultationEventData,
    val count: Int,
)
