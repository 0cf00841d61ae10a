/*
 * Deserializes a test whose JSON "id" key fills testId, and maps it to the domain model.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTest

@Serializable
data class LightPspSelfDiagnosisTestDto(
    @SerialName(value = "id") val testId: String,
    val questions: List<LightPspSelfDiagnosisTestQuestionDto>,
) {
    /**
     * Indexes come from the unfiltered list, so if the second question maps to null, the third
     * still gets index 2.
     */
    fun toDomain(): LightPspSelfDiagnosisTest {
        return LightPspSelfDiagnosisTest(
            id = testId,
            questions = questions.mapIndexed { index, model -> model.toDomain(index) }.filterNotNull()
        )
    }
}
