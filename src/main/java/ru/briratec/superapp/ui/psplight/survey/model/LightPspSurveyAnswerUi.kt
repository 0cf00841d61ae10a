/*
 * Pairs a domain survey answer with optional UI metadata, which is absent unless supplied.
 */
package ru.briratec.superapp.ui.psplight.survey.model

import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswer

data class LightPspSurveyAnswerUi(
    val answer: LightPspSurveyAnswer,
    val answerMetadataUi: LightPspSurveyAnswerMetadataUi? = null
)
