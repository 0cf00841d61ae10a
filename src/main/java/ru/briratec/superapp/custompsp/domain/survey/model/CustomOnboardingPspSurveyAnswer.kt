/*
 * Holds the ids of the answers selected for one question, together with that question's id.
 */
package ru.briratec.superapp.custompsp.domain.survey.model

data class CustomOnboardingPspSurveyAnswer(
    val questionId: Long,
    val answers: List<Long>,
)
