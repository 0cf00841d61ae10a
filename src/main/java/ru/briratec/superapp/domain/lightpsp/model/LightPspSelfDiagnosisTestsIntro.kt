/*
 * Carries the intro texts for the tests; only the title is required, and the other three may be
 * null.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class LightPspSelfDiagnosisTestsIntro(
    val title: String,
    val description: String?,
    val recommendation: String?,
    val startMessage: String?
)
