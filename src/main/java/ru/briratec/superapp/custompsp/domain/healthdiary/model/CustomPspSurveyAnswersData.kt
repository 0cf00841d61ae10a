/*
 * Bundles a survey version number with the list of per-question answers.
 */
package ru.briratec.superapp.custompsp.domain.healthdiary.model

data class CustomPspSurveyAnswersData(
    val version: Long,
    val answers: List<CustomPspSurveyAnswer>,
)
