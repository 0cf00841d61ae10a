package ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource

class GetLightPspHealthMonitorStatisticsMonthsUseCaseImpl(
    private val dataSource: LightPspDataSource
) : GetLightPspHealthMonitorStatisticsMonthsUseCase {

    /**
     * Возвращает список месяцев (дат) домашнего пульта, когда пользователь заполнял опросник дневника здоровья
     *
     * @param param: id домашнего пульта
     */
    override suspend fun execute(param: String): List<String> {
        // Whatever list the data source returns, empty included, goes back unchanged; the id is
        // not checked.
        return dataSource.getHealthMonitorStatisticsMonth(param)
    }
}
