/*
 * Groups the per-question answers with a survey version number so they can be submitted together.
 */
package ru.briratec.superapp.custompsp.domain.survey.model

data class CustomPspOnboardingSurveyAnswersData(
    val version: Long,
    val answers: List<CustomOnboardingPspSurveyAnswer>,
)
