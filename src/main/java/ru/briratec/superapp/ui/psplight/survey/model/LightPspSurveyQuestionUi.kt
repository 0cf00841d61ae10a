/*
 * Wraps a domain question with its display number and any earlier answer.
 */
package ru.briratec.superapp.ui.psplight.survey.model

import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyQuestion

data class LightPspSurveyQuestionUi(
    val question: LightPspSurveyQuestion,
    val questionNumber: Int,
    val questionPreviousAnswer: LightPspSurveyAnswerUi?
)
