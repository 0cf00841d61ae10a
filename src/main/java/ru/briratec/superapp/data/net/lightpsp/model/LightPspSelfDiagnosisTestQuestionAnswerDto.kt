/*
 * Serializable request model that pairs a question id with the ids of the answers chosen for it,
 * built from its domain counterpart.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestQuestionAnswer

@Serializable
data class LightPspSelfDiagnosisTestQuestionAnswerDto(
    val questionId: String,
    val answerIds: List<String>
) {
    companion object {
        /**
         * Copies both fields one to one, with no filtering or validation.
         */
        fun createByDomain(param: LightPspSelfDiagnosisTestQuestionAnswer) =
            LightPspSelfDiagnosisTestQuestionAnswerDto(
                questionId = param.questionId,
                answerIds = param.answerIds
            )
    }

}
