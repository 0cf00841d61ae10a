package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyQuestionsData

@Serializable
data class LightPspSurveyQuestionsDto(
    val id: String,
    val questions: List<LightPspSurveyQuestionDto>,
) {
    /**
     * Questions keep their order, and an unrecognised type becomes UNKNOWN without failing the
     * list.
     */
    fun toDomain(): LightPspSurveyQuestionsData {
        return LightPspSurveyQuestionsData(
            id = id,
            questions = questions.map { it.toDomain() }
        )
    }
}
