/*
 * Loads the self-diagnosis tests intro by passing the string key unchanged to LightPspDataSource.
 * It returns that result as is, with no extra handling.
 */
package ru.briratec.superapp.domain.lightpsp.selfdiagnosistests

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestsIntro

class GetSelfDiagnosisTestsIntroUseCaseImpl(
	private val dataSource: LightPspDataSource,
) : GetSelfDiagnosisTestsIntroUseCase {
	override suspend fun execute(param: String): LightPspSelfDiagnosisTestsIntro =
		dataSource.getSelfDiagnosisTestsIntro(param)
}
