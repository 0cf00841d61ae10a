/*
 * Lists the one-shot screen events: the survey is finished, sending answers failed, or the user
 * left with back.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.healthdiarysurvey

sealed class HealthDiarySurveyEvent {
	object FinishSurvey : HealthDiarySurveyEvent()
	data class ShowSendAnswersError(val error: Throwable) : HealthDiarySurveyEvent()
	object FinishActivityByBackpressed : HealthDiarySurveyEvent()
}
