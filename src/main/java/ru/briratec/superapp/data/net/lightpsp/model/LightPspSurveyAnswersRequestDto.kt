/*
 * Serializable wrapper that sends several survey answer DTOs together.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable

@Serializable
data class LightPspSurveyAnswersRequestDto(
    val answers: List<LightPspSurveyAnswerRequestDto>
)
