/*
 * Bundles the answers to a self-diagnosis test together with the lightPspId and testId they belong
 * to.
 */
package ru.briratec.superapp.domain.lightpsp.usecaseparams

import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestQuestionAnswer

data class LightPspSelfDiagnosisTestAnswersParam(
        val lightPspId: String,
        val testId: String,
        val answers: List<LightPspSelfDiagnosisTestQuestionAnswer>
)
