/*
 * Wraps the list of self-diagnosis test results decoded by kotlinx.serialization and maps it into
 * the domain container.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestsResults

/**
 * Контейнер результатов тестов самодиагностики.
 */
@Serializable
data class LightPspSelfDiagnosisTestsResultsDto(
    private val results: List<LightPspSelfDiagnosisTestResultDto>,
) {
    /**
     * Converts every item in order, so an empty list gives empty results.
     */
    fun toDomain(): LightPspSelfDiagnosisTestsResults = LightPspSelfDiagnosisTestsResults(
        results = results.map { it.toDomain() },
    )
}
