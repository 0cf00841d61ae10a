/*
 * Stores a single step-count record by passing it unchanged to the local data source. The get and
 * delete record use cases work through the same local data source type.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import ru.briratec.superapp.ui_modules.stepcounter.data.local.StepsCountLocalDataSource
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord

class SaveStepsCountUseCaseImpl(
    private val stepsCountDataSource: StepsCountLocalDataSource
) : SaveStepsCountUseCase {

    override suspend fun execute(params: StepsCountRecord) {
        stepsCountDataSource.saveStepsCount(params)
    }
}
