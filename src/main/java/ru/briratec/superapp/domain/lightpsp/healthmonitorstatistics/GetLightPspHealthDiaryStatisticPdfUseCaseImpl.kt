package ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource

class GetLightPspHealthDiaryStatisticPdfUseCaseImpl(
    private val dataSource: LightPspDataSource
) : GetLightPspHealthDiaryStatisticPdfUseCase {

    /**
     * Возвращает Pdf отчет статистики ответов в опроснике дневника здоровья пользователя
     */
    override suspend fun execute(param: LightPspHealthMonitorStatisticPdfData): String {
        // The id and the month travel together in one object, passed unchanged to the data source.
        return dataSource.getHealthDiaryStatisticsPdf(param)
    }
}
