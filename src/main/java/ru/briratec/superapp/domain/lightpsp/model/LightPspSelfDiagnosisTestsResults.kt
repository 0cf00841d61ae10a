/*
 * Wraps a list of test results in its own type; the list may be empty.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class LightPspSelfDiagnosisTestsResults(
    val results: List<LightPspSelfDiagnosisTestResult>
)
