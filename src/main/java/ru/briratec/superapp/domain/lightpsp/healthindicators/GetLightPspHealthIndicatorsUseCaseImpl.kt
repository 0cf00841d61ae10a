/*
 * Loads the user's health indicators from LightPspDataSource and returns them unchanged.
 */
package ru.briratec.superapp.domain.lightpsp.healthindicators

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthIndicatorsData

class GetLightPspHealthIndicatorsUseCaseImpl(
    private val dataSource: LightPspDataSource
) : GetLightPspHealthIndicatorsUseCase {

    /**
     * Возвращает медицинские показатели пользователя
     */
    override suspend fun execute(param: Unit): LightPspHealthIndicatorsData {
        // Takes no real input, and any failure thrown by the data source reaches the caller, since
        // nothing is caught here.
        return dataSource.getHealthIndicators()
    }

}
