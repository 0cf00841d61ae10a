/*
 * Holds the decoded survey payload: a version id, the id of the first question, and the list of
 * questions.
 */
package ru.briratec.superapp.custompsp.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.custompsp.domain.survey.model.CustomPspOnboardingSurveyQuestionsData

@Serializable
data class CustomPspOnboardingSurveyQuestionsDto(
    val versionId: Long,
    val firstQuestionId: Long,
    val questions: List<CustomPspOnboardingSurveyQuestionDto>
) {
    /**
     * Converts each question in order; firstQuestionId is copied without checking that any
     * question has that id.
     */
    fun toDomain(): CustomPspOnboardingSurveyQuestionsData {
        return CustomPspOnboardingSurveyQuestionsData(
            versionId = versionId,
            firstQuestionId = firstQuestionId,
            questions = questions.map { it.toDomain() }
        )
    }
}
