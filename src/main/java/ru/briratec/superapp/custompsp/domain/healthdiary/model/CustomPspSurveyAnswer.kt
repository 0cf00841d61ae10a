/*
 * Holds the chosen answer ids for one question; the list can contain several ids.
 */
package ru.briratec.superapp.custompsp.domain.healthdiary.model

data class CustomPspSurveyAnswer(
    val questionId: Long,
    val answers: List<Long>,
)
