/*
 * The survey question set, together with its version id and the id given as the first question.
 */
package ru.briratec.superapp.custompsp.domain.healthdiary.model

import ru.briratec.superapp.custompsp.domain.dashboard.model.PspOnboardingSurveyQuestion

data class CustomPspSurveyQuestionsData(
    val versionId: Long,
    val firstQuestionId: Long,
    val questions: List<PspOnboardingSurveyQuestion>
)
