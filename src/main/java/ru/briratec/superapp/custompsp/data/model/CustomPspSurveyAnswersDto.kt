/*
 * Serializable envelope carrying a survey version plus every per-question answer.
 */
package ru.briratec.superapp.custompsp.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomPspSurveyAnswersDto(
    val version: Long,
    val answers: List<CustomPspSurveyAnswerDto>,
)
