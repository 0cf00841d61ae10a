/*
 * Sends step-count records by passing the whole list to the remote data source in a single call.
 * An empty list is forwarded as well, and no local records are deleted here.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter

import ru.briratec.superapp.ui_modules.stepcounter.data.remote.StepsCountRemoteDataSource
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord

class SendStepsCountUseCaseImpl(
    private val stepsCountDataSource: StepsCountRemoteDataSource
) : SendStepsCountUseCase {

    override suspend fun execute(params: List<StepsCountRecord>) {
        stepsCountDataSource.sendStepsCount(params)
    }
}
