/*
 * Deletes step-count records by handing the call straight to the local data source, with no
 * filtering, checks or error handling added here.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import ru.briratec.superapp.ui_modules.stepcounter.data.local.StepsCountLocalDataSource

class DeleteStepsCountUseCaseImpl(
    private val stepsCountDataSource: StepsCountLocalDataSource
) : DeleteStepsCountUseCase {

    override suspend fun execute(params: Unit) {
        stepsCountDataSource.deleteStepsCountRecords()
    }
}
