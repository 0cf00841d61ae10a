/*
 * Groups one test's id with its questions.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class LightPspSelfDiagnosisTest(
    val id: String,
    val questions: List<LightPspSelfDiagnosisQuestion>,
)
