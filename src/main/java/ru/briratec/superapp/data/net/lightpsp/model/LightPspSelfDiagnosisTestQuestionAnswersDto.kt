/*
 * Packs domain self-diagnosis test answers into one serializable body that holds an answers array.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestQuestionAnswer
import kotlinx.serialization.Serializable

@Serializable
data class LightPspSelfDiagnosisTestQuestionAnswersDto(
    val answers: List<LightPspSelfDiagnosisTestQuestionAnswerDto>
){
    companion object {
        /**
         * Converts each answer through the per-answer DTO factory, keeping the input order; an
         * empty list gives an empty answers array.
         */
        fun createByDomain(data: List<LightPspSelfDiagnosisTestQuestionAnswer>): LightPspSelfDiagnosisTestQuestionAnswersDto {
            return LightPspSelfDiagnosisTestQuestionAnswersDto(
                data.map { LightPspSelfDiagnosisTestQuestionAnswerDto.createByDomain(it) }
            )
        }
    }
}
