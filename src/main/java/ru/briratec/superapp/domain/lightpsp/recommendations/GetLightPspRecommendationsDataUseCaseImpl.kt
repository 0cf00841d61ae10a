/*
 * Loads recommendation data by passing the string parameter to the data source as its lightPspId
 * argument.
 */
package ru.briratec.superapp.domain.lightpsp.recommendations

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspRecommendationsData

class GetLightPspRecommendationsDataUseCaseImpl(
    private val dataSource: LightPspDataSource,
) : GetLightPspRecommendationsDataUseCase {
    /**
     * Nothing is cached or mapped, so each call reaches the data source.
     */
    override suspend fun execute(param: String): LightPspRecommendationsData =
        dataSource.getRecommendationsData(lightPspId = param)
}
