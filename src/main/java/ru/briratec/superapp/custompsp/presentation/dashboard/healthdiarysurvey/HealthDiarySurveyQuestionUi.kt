/*
 * Bundles a survey question for display with its number in the current path and, after going back,
 * the answer chosen before.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.healthdiarysurvey

import ru.briratec.superapp.custompsp.domain.dashboard.model.PspOnboardingSurveyQuestion
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspOnboardingSurveyQuestionAnswer

data class HealthDiarySurveyQuestionUi(
    val question: PspOnboardingSurveyQuestion,
    val questionNumber: Int,
    val questionPreviousAnswer: PspOnboardingSurveyQuestionAnswer?,
)
