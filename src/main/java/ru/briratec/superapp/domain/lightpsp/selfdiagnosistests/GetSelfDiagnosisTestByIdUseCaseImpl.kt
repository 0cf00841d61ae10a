/*
 * Fetches a single self-diagnosis test by unpacking the parameter object into separate lightPspId
 * and testId arguments for the data source.
 */
package ru.briratec.superapp.domain.lightpsp.selfdiagnosistests

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTest
import ru.briratec.superapp.domain.lightpsp.usecaseparams.LightPspSelfDiagnosisTestByIdParam

class GetSelfDiagnosisTestByIdUseCaseImpl(
    private val dataSource: LightPspDataSource
) : GetSelfDiagnosisTestByIdUseCase {
    /**
     * Named arguments tie each field to its matching data source parameter.
     */
    override suspend fun execute(param: LightPspSelfDiagnosisTestByIdParam): LightPspSelfDiagnosisTest =
        dataSource.getSelfDiagnosisTestsById(
            lightPspId = param.lightPspId,
            testId = param.testId
        )
}
