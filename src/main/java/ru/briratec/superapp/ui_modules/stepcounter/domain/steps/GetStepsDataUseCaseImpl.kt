/*
 * Implements the steps use case by handing its parameters straight to the remote data source and
 * returning the records unchanged.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.steps

import ru.briratec.superapp.ui_modules.stepcounter.data.remote.StepsCountRemoteDataSource
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord
import ru.briratec.superapp.ui_modules.stepcounter.domain.steps.model.StepsParams

class GetStepsDataUseCaseImpl(private val dataSource: StepsCountRemoteDataSource) : GetStepsDataUseCase {

    /**
     * Suspends until the data source answers; nothing is caught here, so any exception reaches the
     * caller.
     */
    override suspend fun execute(param: StepsParams): List<StepsCountRecord> {
        return dataSource.getStepsRecords(param)
    }
}
