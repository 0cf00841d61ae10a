/*
 * Holds a loaded survey with its version id, the id of its starting question and all of its
 * questions.
 */
package ru.briratec.superapp.custompsp.domain.survey.model

data class CustomPspOnboardingSurveyQuestionsData(
    val versionId: Long,
    val firstQuestionId: Long,
    val questions: List<CustomPspOnboardingSurveyQuestion>,
)
