package ru.briratec.superapp.domain.lightpsp.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.ElementType
import ru.briratec.superapp.domain.lightpsp.model.HealthMonitorInfoParams
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthMonitoringStatusData

/**
 * Класс, реализующий UseCase для получения статуса мониторинга здоровья для LightPspFragment
 */
class GetHealthMonitorInfoUseCaseImpl(
    private val pspDataSource: LightPspDataSource
) : GetHealthMonitorInfoUseCase {
    /**
     * Функция выполнение получения статуса мониторинга здоровья UseCase
     *
     * @param param - Информация о состоянии здоровья, которую нужно получить
     *
     * @return - список с информацией о статусе мониторинга здоровья
     */
    override suspend fun execute(param: HealthMonitorInfoParams): List<LightPspHealthMonitoringStatusData> {
        // Results keep the order of pspItemList. Items that are neither DIARY nor INDICATORS add
        // nothing, so an input without them gives an empty list.
        val resultList = mutableListOf<LightPspHealthMonitoringStatusData>()

        param.pspItemList.forEach { item ->
            when (item.elementType) {
                ElementType.DIARY -> {
                    // Each request runs on Dispatchers.IO, one after another. An exception from
                    // any request propagates and drops the results already collected.
                    resultList.add(withContext(Dispatchers.IO) {
                        pspDataSource.getSurveyHealthDiaryFillingStatus(param.lightPspId)
                    })
                }

                ElementType.INDICATORS -> {
                    resultList.add(withContext(Dispatchers.IO) {
                        // This call takes no id, so every INDICATORS item repeats it and adds its
                        // own entry.
                        pspDataSource.getHealthIndicatorsStatus()
                    })
                }

                else -> {}
            }
        }

        return resultList
    }
}
