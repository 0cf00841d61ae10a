/*
 * Describes one answer option by its id, with a type that marks its value as either an image or
 * text.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class LightPspSelfDiagnosisTestQuestionAnswerOption(
    val id: String,
    val type: AnswerOptionType,
    val value: String,
) {
    enum class AnswerOptionType {
        IMAGE,
        TEXT
    }
}
