/*
 * Holds one finished test outcome: a user score out of a total score, the finish time as a
 * UtcDate, and interpretation and recommendation texts.
 */
package ru.briratec.superapp.domain.lightpsp.model

import ru.briratec.superapp.ui.utils.UtcDate

data class LightPspSelfDiagnosisTestResult(
    val id: String,
    val userScore: Int,
    val totalScore: Int,
    val finishedAt: UtcDate,
    val interpretation: String,
    val recommendation: String
)
