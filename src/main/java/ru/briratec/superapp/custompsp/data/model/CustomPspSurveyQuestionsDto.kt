package ru.briratec.superapp.custompsp.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.custompsp.domain.healthdiary.model.CustomPspSurveyQuestionsData

@Serializable
data class CustomPspSurveyQuestionsDto(
    val versionId: Long,
    val firstQuestionId: Long,
    val questions: List<PspOnboardingSurveyQuestionDto>
) {

    /**
     * Maps every question to its domain form and keeps the list order, so an empty list gives
     * empty domain questions.
     */
    fun toDomain(): CustomPspSurveyQuestionsData {

        return CustomPspSurveyQuestionsData(
            versionId = versionId,
            firstQuestionId = firstQuestionId,
            questions = questions.map { it.toDomain() }
        )
    }
}
