package ru.briratec.superapp.ui.psplight.survey.model

/**
 * The value entered for an answer (number, text, date or time as sent); null when nothing was
 * entered.
 */
data class LightPspSurveyAnswerMetadataUi(
    val value: String?
)
