/*
 * Bundles self-diagnosis test results, the next-test status and the intro texts into one read-only
 * value.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class LightPspSelfDiagnosisTestData(
    val results: LightPspSelfDiagnosisTestsResults,
    val status: LightPspSelfDiagnosisTestsStatus,
    val intro: LightPspSelfDiagnosisTestsIntro
)
