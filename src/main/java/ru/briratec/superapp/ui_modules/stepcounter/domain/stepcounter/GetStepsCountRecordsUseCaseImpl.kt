/*
 * Loads step-count records through the local data source's suspend getter and returns the list
 * unchanged. Its order, and what an empty store gives back, follow that data source.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import ru.briratec.superapp.ui_modules.stepcounter.data.local.StepsCountLocalDataSource
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord

class GetStepsCountRecordsUseCaseImpl(
    private val stepsCountDataSource: StepsCountLocalDataSource
) : GetStepsCountRecordsUseCase {

    override suspend fun execute(param: Unit): List<StepsCountRecord> =
        stepsCountDataSource.getStepsCountRecords()
}
