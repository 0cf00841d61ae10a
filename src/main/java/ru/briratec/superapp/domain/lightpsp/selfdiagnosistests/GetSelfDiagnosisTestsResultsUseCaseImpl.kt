/*
 * Loads the self-diagnosis test results by forwarding the string key unchanged to
 * LightPspDataSource. Any exception it throws reaches the caller.
 */
package ru.briratec.superapp.domain.lightpsp.selfdiagnosistests

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestsResults

class GetSelfDiagnosisTestsResultsUseCaseImpl(
	private val dataSource: LightPspDataSource,
) : GetSelfDiagnosisTestsResultsUseCase {
	override suspend fun execute(param: String): LightPspSelfDiagnosisTestsResults =
		dataSource.getSelfDiagnosisTestsResults(param)
}
