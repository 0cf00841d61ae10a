package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyQuestion
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyQuestionType
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class LightPspSurveyQuestionDto(
    val id: String,
    val title: String,
    val type: String,
    val answers: List<LightPspSurveyAnswerDto>,
) {
    fun toDomain(): LightPspSurveyQuestion {
        // Match the raw type against @SerialName values first, then the constant name,
        // then its upper snake case form; fall back to UNKNOWN.
        val constantName = LightPspSurveyQuestionType::class.java.declaredFields
            .filter { it.isEnumConstant }
            .map { field -> field.declaredAnnotations.findSerialNameValue() to field.name }
            .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
            .firstOrNull { it.first == type }
            ?.second
        val questionType = try {
            // constantName is null when no constant carries a matching @SerialName, so the !!
            // throws and the catch moves on to the next attempt. The same happens when valueOf
            // rejects a name that is not a constant.
            LightPspSurveyQuestionType.valueOf(constantName!!)
        } catch (e: Exception) {
            try {
                LightPspSurveyQuestionType.valueOf(type)
            } catch (e: Exception) {
                try {
                    LightPspSurveyQuestionType.valueOf(type.camelToUpperSnakeCase())
                } catch (e: Exception) {
                    null
                }
            }
        } ?: LightPspSurveyQuestionType.UNKNOWN
        return LightPspSurveyQuestion(
            id = id,
            title = title,
            type = questionType,
            answers = answers.map { it.toDomain() },
        )
    }
}
