/*
 * Models the chat's consultation bar as one of four states, where only ConsultationTimer carries
 * data: its time as a String.
 */
package ru.briratec.superapp.ui.chat.model

sealed class ChatConsultationBarState {
    object Default : ChatConsultationBarState()
    class ConsultationTimer(val time: String) : ChatConsultationBarState()
    object ConsultationIsActive : ChatConsultationBarState()
    object ConsultationFinished : ChatConsultationBarState()

    /**
     * Default and ConsultationFinished both hide the bar.
     */
    fun isConsultationBarShown(): Boolean = this is ConsultationTimer || this is ConsultationIsActive
    fun isConsultationActive(): Boolean = this is ConsultationIsActive
}
