/*
 * Identifies one self-diagnosis test by lightPspId and testId.
 */
package ru.briratec.superapp.domain.lightpsp.usecaseparams

data class LightPspSelfDiagnosisTestByIdParam(
        val lightPspId: String,
        val testId: String
)
