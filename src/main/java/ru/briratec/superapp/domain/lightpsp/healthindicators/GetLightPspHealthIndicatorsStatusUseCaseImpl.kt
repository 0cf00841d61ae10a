/*
 * Returns the user's current health indicators status by asking the shared LightPspDataSource,
 * which needs no input here.
 */
package ru.briratec.superapp.domain.lightpsp.healthindicators

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthIndicatorsStatusData

class GetLightPspHealthIndicatorsStatusUseCaseImpl(
    private val dataSource: LightPspDataSource
) : GetLightPspHealthIndicatorsStatusUseCase {

    /**
     * Возвращает текущий статус медицинских показателей пользователя
     */
    override suspend fun execute(param: Unit): LightPspHealthIndicatorsStatusData {
        // The Unit parameter is ignored, and any exception from the data source reaches the
        // caller, since nothing is caught.
        return dataSource.getHealthIndicatorsStatus()
    }

}
