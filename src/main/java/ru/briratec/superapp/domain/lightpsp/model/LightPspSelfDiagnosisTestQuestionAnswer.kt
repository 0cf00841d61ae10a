/*
 * Links one question id to a list of answer ids, so one question can record several answers.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class LightPspSelfDiagnosisTestQuestionAnswer(
    val questionId: String,
    val answerIds: List<String>
)
