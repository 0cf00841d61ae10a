/*
 * Converts a serialized survey answer into its domain model and turns the free-form type strings
 * into enum constants. Each string is matched in a fixed order: first against the value
 * findSerialNameValue reads from each enum constant's annotations, then as an exact constant name,
 * then as the result of camelToUpperSnakeCase, and finally it falls back to UNKNOWN.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswer
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswerType
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswerValidationType
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

/**
 * Объект ответа на вопрос опроса
 *
 * @property id — идентификатор ответа
 * @property title — название ответа
 * @property type — тип ответа
 * @property validationType — тип валидации ответа
 * @property nextQuestionId — идентификатор следующего вопроса опроса
 */
@Serializable
data class LightPspSurveyAnswerDto(
    val id: String,
    val title: String,
    val type: String,
    val validationType: String? = null,
    val nextQuestionId: String? = null
) {
    /**
     * Unknown type strings never make this throw, because each lookup failure becomes null and the
     * chain moves on to the next step.
     */
    fun toDomain(): LightPspSurveyAnswer {
        return LightPspSurveyAnswer(
            id = this.id,
            title = this.title,
            type = this.type.let { type ->
                val constantName = LightPspSurveyAnswerType::class.java.declaredFields
                    .filter { it.isEnumConstant }
                    .map { findSerialNameValue(it.declaredAnnotations) to it.name }
                    .firstOrNull { it.first == type }
                    ?.second

                // If no annotation value matched, constantName is null and the !! throws. The
                // catch turns that into null, just as it does for valueOf's exception on a name
                // that does not exist.
                try { LightPspSurveyAnswerType.valueOf(constantName!!) } catch (e: Exception) { null }
                    ?: try { LightPspSurveyAnswerType.valueOf(type) } catch (e: Exception) { null }
                    ?: try { LightPspSurveyAnswerType.valueOf(camelToUpperSnakeCase(type)) } catch (e: Exception) { null }
                    ?: LightPspSurveyAnswerType.UNKNOWN
            },
            validationType = this.validationType?.let { vt ->
                val constantName = LightPspSurveyAnswerValidationType::class.java.declaredFields
                    .filter { it.isEnumConstant }
                    .map { findSerialNameValue(it.declaredAnnotations) to it.name }
                    .firstOrNull { it.first == vt }
                    ?.second

                // This runs only when validationType is present, so a missing value stays null
                // instead of becoming UNKNOWN.
                try { LightPspSurveyAnswerValidationType.valueOf(constantName!!) } catch (e: Exception) { null }
                    ?: try { LightPspSurveyAnswerValidationType.valueOf(vt) } catch (e: Exception) { null }
                    ?: try { LightPspSurveyAnswerValidationType.valueOf(camelToUpperSnakeCase(vt)) } catch (e: Exception) { null }
                    ?: LightPspSurveyAnswerValidationType.UNKNOWN
            },
            nextQuestionId = this.nextQuestionId
        )
    }
}
