/*
 * Serializable transfer form of an onboarding survey question, mapped into the domain question
 * along with its answers.
 */
package ru.briratec.superapp.custompsp.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspOnboardingSurveyQuestion

@Serializable
data class PspOnboardingSurveyQuestionDto(
    val id: Long,
    val title: String,
    val answers: List<PspOnboardingSurveyAnswerDto>
) {

    fun toDomain(): PspOnboardingSurveyQuestion {
        return PspOnboardingSurveyQuestion(
            id = id,
            title = title,
            answers = answers.map {
                // Each answer maps itself, and list order is kept.
                it.toDomain()
            }
        )
    }
}
