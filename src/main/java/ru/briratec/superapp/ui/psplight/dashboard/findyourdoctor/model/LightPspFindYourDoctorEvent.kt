/*
 * One-off actions for the doctor screen; only the send-selected-doctor error carries data, the
 * Throwable to report.
 */
package ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.model

sealed class LightPspFindYourDoctorEvent {
    data class ShowSendSelectedDoctorError(val error: Throwable) : LightPspFindYourDoctorEvent()
    object FinishActivityByBackpressed : LightPspFindYourDoctorEvent()
    object FinishSurvey : LightPspFindYourDoctorEvent()
}
