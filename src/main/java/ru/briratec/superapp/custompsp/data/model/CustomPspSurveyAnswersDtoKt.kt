/*
 * Maps health-diary and onboarding domain survey answers into the same serializable DTOs; each
 * whole-survey mapper copies version and converts answers element by element through the matching
 * per-answer mapper.
 */
@file:JvmName("CustomPspSurveyAnswersDtoKt")

package ru.briratec.superapp.custompsp.data.model

import ru.briratec.superapp.custompsp.domain.healthdiary.model.CustomPspSurveyAnswer
import ru.briratec.superapp.custompsp.domain.healthdiary.model.CustomPspSurveyAnswersData
import ru.briratec.superapp.custompsp.domain.survey.model.CustomOnboardingPspSurveyAnswer
import ru.briratec.superapp.custompsp.domain.survey.model.CustomPspOnboardingSurveyAnswersData

fun CustomPspSurveyAnswersData.toDto(): CustomPspSurveyAnswersDto =
    CustomPspSurveyAnswersDto(
        version = version,
        answers = answers.map { it.toDto() },
    )

/**
 * The domain answers list is handed over as is and becomes answerIds.
 */
fun CustomPspSurveyAnswer.toDto(): CustomPspSurveyAnswerDto =
    CustomPspSurveyAnswerDto(
        questionId = questionId,
        answerIds = answers,
    )

/**
 * Onboarding results reuse the health-diary DTO types, so both serialize with one shape.
 */
fun CustomPspOnboardingSurveyAnswersData.toDto(): CustomPspSurveyAnswersDto =
    CustomPspSurveyAnswersDto(
        version = version,
        answers = answers.map { it.toDto() },
    )

fun CustomOnboardingPspSurveyAnswer.toDto(): CustomPspSurveyAnswerDto =
    CustomPspSurveyAnswerDto(
        questionId = questionId,
        answerIds = answers,
    )
