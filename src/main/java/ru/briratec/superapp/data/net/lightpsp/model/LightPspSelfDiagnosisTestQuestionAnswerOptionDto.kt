package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestQuestionAnswerOption
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
class LightPspSelfDiagnosisTestQuestionAnswerOptionDto(
    val answerId: String, val type: String, val value: String
) {
    fun toDomain(): LightPspSelfDiagnosisTestQuestionAnswerOption? {
        // Match by @SerialName first, then by constant name, then by the UPPER_SNAKE_CASE form of the value
        val enumName = LightPspSelfDiagnosisTestQuestionAnswerOption.AnswerOptionType::class.java.declaredFields
            .filter { it.isEnumConstant }
            .map { field -> findSerialNameValue(field.declaredAnnotations) to field.name }
            .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
            .firstOrNull { it.first == type }
            ?.second
        val answerOptionType = try {
            // With no serial-name match enumName is null, so the !! throws and the catch falls
            // through to the next lookup.
            enumValueOf<LightPspSelfDiagnosisTestQuestionAnswerOption.AnswerOptionType>(enumName!!)
        } catch (e: Exception) {
            try {
                enumValueOf<LightPspSelfDiagnosisTestQuestionAnswerOption.AnswerOptionType>(type)
            } catch (e: Exception) {
                try {
                    enumValueOf<LightPspSelfDiagnosisTestQuestionAnswerOption.AnswerOptionType>(
                        camelToUpperSnakeCase(type)
                    )
                } catch (e: Exception) {
                    null
                }
            }
        }
        return LightPspSelfDiagnosisTestQuestionAnswerOption(
            id = answerId,
            type = answerOptionType
                ?: return null,
            value = value
        )
    }
}
