/*
 * Loads the self-diagnosis tests status by forwarding the string key unchanged to
 * LightPspDataSource. Any exception it throws reaches the caller.
 */
package ru.briratec.superapp.domain.lightpsp.selfdiagnosistests

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestsStatus

class GetSelfDiagnosisTestsStatusUseCaseImpl(
    private val dataSource: LightPspDataSource,
) : GetSelfDiagnosisTestsStatusUseCase {
    override suspend fun execute(param: String): LightPspSelfDiagnosisTestsStatus =
        dataSource.getSelfDiagnosisTestsStatus(param)
}
