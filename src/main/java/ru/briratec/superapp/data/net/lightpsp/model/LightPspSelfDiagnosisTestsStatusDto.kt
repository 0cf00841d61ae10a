/*
 * Serializable wire model for the self-diagnosis test status, turned into its domain model with
 * the optional next test mapped by its own DTO.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestsStatus

@Serializable
data class LightPspSelfDiagnosisTestsStatusDto(val nextTest: TestInfoDto? = null) {
    /**
     * An absent nextTest stays null in the domain object.
     */
    fun toDomain(): LightPspSelfDiagnosisTestsStatus = LightPspSelfDiagnosisTestsStatus(nextTest?.toDomain())
}
