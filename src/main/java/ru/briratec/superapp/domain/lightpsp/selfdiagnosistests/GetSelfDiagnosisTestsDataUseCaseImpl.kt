/*
 * Fetches the results, status and intro for one string key at the same time and bundles them into
 * a single LightPspSelfDiagnosisTestData.
 */
package ru.briratec.superapp.domain.lightpsp.selfdiagnosistests

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestData

class GetSelfDiagnosisTestsDataUseCaseImpl(
    private val getSelfDiagnosisTestsResultsUseCase: GetSelfDiagnosisTestsResultsUseCase,
    private val getSelfDiagnosisTestsStatusUseCase: GetSelfDiagnosisTestsStatusUseCase,
    private val getSelfDiagnosisTestsIntroUseCase: GetSelfDiagnosisTestsIntroUseCase,
) : GetSelfDiagnosisTestsDataUseCase {

    /**
     * coroutineScope is structured, so if any of the three calls fails, the other two are
     * cancelled and the exception is rethrown. No partial data object is returned.
     */
    override suspend fun execute(param: String): LightPspSelfDiagnosisTestData = coroutineScope {
        // All three requests run in parallel, results are awaited in order
        val results = async { getSelfDiagnosisTestsResultsUseCase.execute(param) }
        val status = async { getSelfDiagnosisTestsStatusUseCase.execute(param) }
        val intro = async { getSelfDiagnosisTestsIntroUseCase.execute(param) }
        // The arguments are positional, so they must follow the constructor order: results,
        // status, intro.
        LightPspSelfDiagnosisTestData(
            results.await(),
            status.await(),
            intro.await(),
        )
    }
}
