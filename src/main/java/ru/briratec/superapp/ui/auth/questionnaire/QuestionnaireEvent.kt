package ru.briratec.superapp.ui.auth.questionnaire

import ru.briratec.superapp.domain.auth.model.MfaChallengeParams

/**
 * One-shot side effects of the questionnaire screen: success, a required MFA challenge,
 * or an error.
 */
sealed class QuestionnaireEvent {
    object Success : QuestionnaireEvent()
    /**
     * Unlike Success, these carry a payload: the MFA challenge parameters or the failure.
     */
    data class MfaRequired(val params: MfaChallengeParams) : QuestionnaireEvent()
    data class Error(val throwable: Throwable) : QuestionnaireEvent()
}
