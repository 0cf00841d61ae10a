/*
 * Holds the next test as a nullable TestInfo; null means no next test is given.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class LightPspSelfDiagnosisTestsStatus(
    val nextTest: TestInfo?
)
