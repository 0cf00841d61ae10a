package ru.briratec.superapp.domain.lightpsp.model

/**
 * Данные для опроса.
 *
 * @property id идентификатор ноды опроса
 * @property questions список вопросов опроса
 */
data class LightPspSurveyQuestionsData(
    val id: String,
    val questions: List<LightPspSurveyQuestion>
)
