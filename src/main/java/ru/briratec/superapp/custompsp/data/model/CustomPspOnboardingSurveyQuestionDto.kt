/*
 * Holds one onboarding survey question decoded with kotlinx.serialization and converts it into the
 * domain question model, along with its answers.
 */
package ru.briratec.superapp.custompsp.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.custompsp.domain.survey.model.CustomPspOnboardingSurveyQuestion

/**
 * The JSON key "description" is read into htmlDescription, and it becomes null when the key is
 * absent.
 */
@Serializable
data class CustomPspOnboardingSurveyQuestionDto(
    val id: Long,
    val title: String,
    @SerialName("description")
    val htmlDescription: String? = null,
    val answers: List<PspOnboardingSurveyAnswerDto>
) {
    fun toDomain(): CustomPspOnboardingSurveyQuestion {
        return CustomPspOnboardingSurveyQuestion(
            id = id,
            title = title,
            answers = answers.map { it.toDomain() },
            htmlDescription = htmlDescription
        )
    }
}
