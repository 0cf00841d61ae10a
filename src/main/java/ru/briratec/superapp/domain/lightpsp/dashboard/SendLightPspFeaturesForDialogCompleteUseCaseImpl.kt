/*
 * Passes the string to the data source's features-complete call and returns its status unchanged.
 */
package ru.briratec.superapp.domain.lightpsp.dashboard

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData

internal class SendLightPspFeaturesForDialogCompleteUseCaseImpl(
    private val dataSource: LightPspDataSource
) : SendLightPspFeaturesForDialogCompleteUseCase {

    /**
     * Nothing is mapped or caught here, so any exception from the data source reaches the caller.
     */
    override suspend fun execute(param: String): LightPspStatusData {
        return dataSource.sendFeaturesComplete(param)
    }
}
