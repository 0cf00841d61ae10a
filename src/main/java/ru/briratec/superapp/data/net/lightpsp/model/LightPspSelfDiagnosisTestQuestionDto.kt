/*
 * Maps a serializable test question received over the network to one domain question variant,
 * chosen by the pair of question type and answer display type. Both type strings are first matched
 * to the nested enums by a reflective lookup that tries three matching rules in turn. Any pair
 * that no branch covers, or a string that matches no constant, gives null instead of a question.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisQuestion
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class LightPspSelfDiagnosisTestQuestionDto(
    val id: String,
    val title: String,
    val content: ContentDto? = null,
    val minAnswersCount: Int? = null,
    val maxAnswersCount: Int? = null,
    val type: String,
    val displayOptions: DisplayOptionsDto,
    val answers: List<LightPspSelfDiagnosisTestQuestionAnswerOptionDto>
) {

    fun toDomain(
        position: Int
    ): LightPspSelfDiagnosisQuestion? {
        // A display type string that matches no constant leaves this null, so only the READONLY
        // branch can still match.
        val displayOptionsType = findEnumConstant<AnswerDisplayType>(displayOptions.answersDisplayType)
        val type = findEnumConstant<QuestionType>(type)

        return when {
            // Branches are checked top to bottom, and READONLY comes first, so a read-only
            // question is built whatever its display type is.
            type == QuestionType.READONLY -> {
                LightPspSelfDiagnosisQuestion.ReadOnly(
                    id = id,
                    position = position,
                    title = title,
                    content = content?.toDomain(),
                    isDifficultToAnswerBtnVisible = displayOptions.isDifficultToAnswerBtnVisible
                )
            }

            type == QuestionType.SINGLE_CHOICE && displayOptionsType == AnswerDisplayType.DEFAULT -> {
                LightPspSelfDiagnosisQuestion.OneRequiredAnswerOptionVerticalList(
                    id = id,
                    position = position,
                    title = title,
                    content = content?.toDomain(),
                    isDifficultToAnswerBtnVisible = displayOptions.isDifficultToAnswerBtnVisible,
                    answerOptions = answers.mapNotNull { it.toDomain() }
                )
            }

            // A multiple-choice question missing either count, or one shown as GRID, falls through
            // to null.
            type == QuestionType.MULTIPLE_CHOICE && displayOptionsType == AnswerDisplayType.DEFAULT && minAnswersCount != null && maxAnswersCount != null -> {
                LightPspSelfDiagnosisQuestion.SeveralRequiredAnswerOptionVerticalList(
                    id = id,
                    position = position,
                    title = title,
                    content = content?.toDomain(),
                    isDifficultToAnswerBtnVisible = displayOptions.isDifficultToAnswerBtnVisible,
                    maxAnswersCount = maxAnswersCount,
                    minAnswersCount = minAnswersCount,
                    answerOptions = answers.mapNotNull { it.toDomain() }
                )
            }

            type == QuestionType.SINGLE_CHOICE && displayOptionsType == AnswerDisplayType.GRID -> {
                LightPspSelfDiagnosisQuestion.OneRequiredAnswerOptionGridList(
                    id = id,
                    position = position,
                    title = title,
                    content = content?.toDomain(),
                    isDifficultToAnswerBtnVisible = displayOptions.isDifficultToAnswerBtnVisible,
                    answerOptions = answers.mapNotNull { it.toDomain() }
                )
            }

            else -> null
        }
    }

    // Resolves by serial name first, then by constant name, then by the camel-to-snake-case form
    private inline fun <reified T : Enum<T>> findEnumConstant(value: String): T? {
        // Pairs each enum constant's serial name with its Kotlin name and keeps the name of the
        // first constant whose serial name equals the input.
        val fieldName = T::class.java
            .declaredFields
            .filter { it.isEnumConstant }
            .map { Pair(it.declaredAnnotations.findSerialNameValue(), it.name) }
            .firstOrNull { it.first == value }
            ?.second

        return try {
            // When no serial name matched, requireNotNull throws, which moves the lookup on to the
            // next rule.
            requireNotNull(fieldName).let { enumValueOf<T>(it) }
        } catch (e: Exception) {
            try {
                enumValueOf<T>(value)
            } catch (e: Exception) {
                try {
                    enumValueOf<T>(value.camelToUpperSnakeCase())
                } catch (e: Exception) {
                    // If all three rules fail, the lookup returns null rather than throwing.
                    null
                }
            }
        }
    }

    @Suppress("EnumEntryName", "EnumNaming")
    internal enum class QuestionType {
        READONLY,
        SINGLE_CHOICE,
        MULTIPLE_CHOICE
    }

    @Suppress("EnumEntryName", "EnumNaming")
    internal enum class AnswerDisplayType {
        DEFAULT,
        GRID,
        UNKNOWN
    }
}
