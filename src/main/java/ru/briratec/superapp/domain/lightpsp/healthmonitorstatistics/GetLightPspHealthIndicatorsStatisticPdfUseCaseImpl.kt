/*
 * Requests a health indicators statistics PDF from LightPspDataSource for a String parameter.
 */
package ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource

class GetLightPspHealthIndicatorsStatisticPdfUseCaseImpl(
    private val dataSource: LightPspDataSource
) : GetLightPspHealthIndicatorsStatisticPdfUseCase {

    /**
     * Возвращает Pdf отчет статистики результатов медицинских показателей пользователя
     */
    override suspend fun execute(param: String): String {
        // Both the input and the String result pass through unchanged, with no validation or error
        // handling here.
        return dataSource.getHealthIndicatorsStatisticsPdf(param)
    }
}
