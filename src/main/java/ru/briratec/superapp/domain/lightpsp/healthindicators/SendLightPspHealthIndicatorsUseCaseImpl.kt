/*
 * Submits health indicator data through LightPspDataSource and passes back its Boolean outcome.
 */
package ru.briratec.superapp.domain.lightpsp.healthindicators

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthIndicatorsData

class SendLightPspHealthIndicatorsUseCaseImpl(
    private val dataSource: LightPspDataSource
) : SendLightPspHealthIndicatorsUseCase {

    /**
     * Отправка медицинских показателей пользователя
     */
    override suspend fun execute(param: LightPspHealthIndicatorsData): Boolean {
        // The param object goes to the data source as it is, and the returned Boolean is not
        // checked or changed here.
        return dataSource.sendHealthIndicators(param)
    }

}
