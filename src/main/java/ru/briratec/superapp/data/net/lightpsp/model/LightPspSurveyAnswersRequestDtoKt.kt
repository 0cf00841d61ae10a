/*
 * Extension functions turn a domain answer set into the request body by passing each answer
 * through the single-answer conversion below.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswerData
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswersData

/**
 * Keeps the answers in their order, and an empty answer list gives an empty list.
 */
fun LightPspSurveyAnswersData.toDto() = LightPspSurveyAnswersRequestDto(
    answers = answers.map { it.toDto() }
)

/**
 * Uses the same subtype-to-field mapping as fromDomain, with no DTO instance needed. The when has
 * no else branch, so a new answer subtype will not compile until it is handled here.
 */
fun LightPspSurveyAnswerData.toDto() =
    when (this) {
        is LightPspSurveyAnswerData.LightPspSurveyAnswerDateTimeValue ->
            LightPspSurveyAnswerRequestDto(
                id = id,
                datetimeValue = dateTimeValue
            )
        is LightPspSurveyAnswerData.LightPspSurveyAnswerManualValue ->
            LightPspSurveyAnswerRequestDto(
                id = id,
                manualValue = manualValue
            )
        is LightPspSurveyAnswerData.LightPspSurveyAnswerValue ->
            LightPspSurveyAnswerRequestDto(id = id)
    }
