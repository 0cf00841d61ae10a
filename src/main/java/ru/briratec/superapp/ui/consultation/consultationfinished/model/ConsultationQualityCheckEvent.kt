/*
 * One-shot events of the quality-check screen; the only one marks that rating sending began.
 */
package ru.briratec.superapp.ui.consultation.consultationfinished.model

sealed class ConsultationQualityCheckEvent {
    object RatingSending: ConsultationQualityCheckEvent()
}
