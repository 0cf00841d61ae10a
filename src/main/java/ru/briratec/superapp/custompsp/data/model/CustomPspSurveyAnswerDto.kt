/*
 * Serializable payload pairing one question id with its chosen answer ids.
 */
package ru.briratec.superapp.custompsp.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomPspSurveyAnswerDto(
    val questionId: Long,
    val answerIds: List<Long>,
)
