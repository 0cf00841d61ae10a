/*
 * Ties self-diagnosis test data to a pspId; as a data class, it compares by value.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.model

import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestData

data class SelfDiagnosisTestDataWithPspId(
    val pspId: String,
    val testInfo: LightPspSelfDiagnosisTestData,
)
