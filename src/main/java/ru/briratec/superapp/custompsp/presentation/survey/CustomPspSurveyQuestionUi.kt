/*
 * Holds what the survey screen needs to show one onboarding question: the question itself, its
 * display number and any earlier answer, which may be null.
 */
package ru.briratec.superapp.custompsp.presentation.survey

import ru.briratec.superapp.custompsp.domain.dashboard.model.PspOnboardingSurveyQuestionAnswer
import ru.briratec.superapp.custompsp.domain.survey.model.CustomPspOnboardingSurveyQuestion

data class CustomPspSurveyQuestionUi(
    val question: CustomPspOnboardingSurveyQuestion,
    val questionNumber: Int,
    val questionPreviousAnswer: PspOnboardingSurveyQuestionAnswer?
)
