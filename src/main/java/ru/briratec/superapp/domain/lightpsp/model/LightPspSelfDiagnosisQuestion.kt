/*
 * Models one self-diagnosis question as a closed set of variants that share an id, title,
 * position, optional content and a flag for the difficult-to-answer button. Since the parent is
 * sealed, a `when` over a question can cover every variant without an else branch. The variant's
 * class, not a field, tells how the answer options are laid out.
 */
package ru.briratec.superapp.domain.lightpsp.model

/**
 * Each subclass overrides every property and passes the same values up, so the parent's default of
 * null for content is never used by them.
 */
sealed class LightPspSelfDiagnosisQuestion(
    open val id: String,
    open val title: String,
    open val position: Int,
    open val content: Content? = null,
    open val isDifficultToAnswerBtnVisible: Boolean,
) {

    /**
     * Carries no answer options.
     */
    data class ReadOnly(
        override val id: String,
        override val title: String,
        override val position: Int,
        override val content: Content?,
        override val isDifficultToAnswerBtnVisible: Boolean,
    ) : LightPspSelfDiagnosisQuestion(id, title, position, content, isDifficultToAnswerBtnVisible)

    /**
     * Same fields as the grid variant; only the class differs.
     */
    data class OneRequiredAnswerOptionVerticalList(
        override val id: String,
        override val title: String,
        override val position: Int,
        override val content: Content?,
        override val isDifficultToAnswerBtnVisible: Boolean,
        val answerOptions: List<LightPspSelfDiagnosisTestQuestionAnswerOption>,
    ) : LightPspSelfDiagnosisQuestion(id, title, position, content, isDifficultToAnswerBtnVisible)

    data class OneRequiredAnswerOptionGridList(
        override val id: String,
        override val title: String,
        override val position: Int,
        override val content: Content?,
        override val isDifficultToAnswerBtnVisible: Boolean,
        val answerOptions: List<LightPspSelfDiagnosisTestQuestionAnswerOption>,
    ) : LightPspSelfDiagnosisQuestion(id, title, position, content, isDifficultToAnswerBtnVisible)

    /**
     * Adds minimum and maximum answer counts next to the options list.
     */
    data class SeveralRequiredAnswerOptionVerticalList(
        override val id: String,
        override val title: String,
        override val position: Int,
        override val content: Content?,
        override val isDifficultToAnswerBtnVisible: Boolean,
        val minAnswersCount: Int,
        val maxAnswersCount: Int,
        val answerOptions: List<LightPspSelfDiagnosisTestQuestionAnswerOption>,
    ) : LightPspSelfDiagnosisQuestion(id, title, position, content, isDifficultToAnswerBtnVisible)
}
