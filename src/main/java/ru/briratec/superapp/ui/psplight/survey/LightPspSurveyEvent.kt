/*
 * One-shot events from the survey view model: close on back, finish with the returned status, or
 * show a send error.
 */
package ru.briratec.superapp.ui.psplight.survey

import ru.briratec.superapp.domain.psp.model.PspStatus

sealed class LightPspSurveyEvent {
    object FinishActivityByBackpressed : LightPspSurveyEvent()
    data class FinishSurvey(val pspStatus: PspStatus) : LightPspSurveyEvent()
    data class ShowSendAnswersError(val error: Throwable) : LightPspSurveyEvent()
}
