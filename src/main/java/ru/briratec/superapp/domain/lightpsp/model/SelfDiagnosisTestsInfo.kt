/*
 * Groups the title, text and test status of a section; every field may be null.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class SelfDiagnosisTestsInfo(
    val sectionTitle: String?,
    val text: String?,
    val title: String?,
    val testsInfo: LightPspSelfDiagnosisTestsStatus?,
)
