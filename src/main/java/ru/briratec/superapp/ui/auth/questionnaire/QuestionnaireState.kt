package ru.briratec.superapp.ui.auth.questionnaire

/**
 * UI state of the questionnaire screen. [isSending] is true while the form is being sent;
 * [validationError] carries the per-field validation errors.
 */
data class QuestionnaireState(
    val validationError: QuestionnaireValidationError? = null,
    val isSending: Boolean = false,
)
