package ru.briratec.superapp.custompsp.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspOnboardingSurveyQuestionAnswer

/** DTO варианта ответа на вопрос опроса онбординга. */
@Serializable
data class PspOnboardingSurveyAnswerDto(
    val id: Long,
    val title: String,
    /** Идентификатор следующего вопроса */
    val nextQuestionId: Long? = null,
) {
    /**
     * nextQuestionId defaults to null when missing from the input, and that null is passed through
     * unchanged.
     */
    fun toDomain(): PspOnboardingSurveyQuestionAnswer =
        PspOnboardingSurveyQuestionAnswer(
            id = id,
            title = title,
            nextQuestionId = nextQuestionId,
        )
}
