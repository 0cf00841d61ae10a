/*
 * Lists the one-shot events the survey view model posts for its screen to act on.
 */
package ru.briratec.superapp.custompsp.presentation.survey

import ru.briratec.superapp.domain.psp.model.PspStatus

sealed class CustomPspSurveyEvent {

    object FinishActivityByBackPressed : CustomPspSurveyEvent()

    data class ShowSendAnswersError(val error: Throwable) : CustomPspSurveyEvent()

    /**
     * Carries the status fetched after the answers were sent.
     */
    data class FinishSurvey(
        val pspStatus: PspStatus,
    ) : CustomPspSurveyEvent()
}
