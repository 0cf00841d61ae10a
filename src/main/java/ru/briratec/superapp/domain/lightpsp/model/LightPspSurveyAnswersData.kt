package ru.briratec.superapp.domain.lightpsp.model

/**
 * Ответы на опрос.
 *
 * @property pspId идентификатор Пэ-Эс-Пэ
 * @property answers список ответов
 */
data class LightPspSurveyAnswersData(
    val pspId: String,
    val answers: List<LightPspSurveyAnswerData>
)
