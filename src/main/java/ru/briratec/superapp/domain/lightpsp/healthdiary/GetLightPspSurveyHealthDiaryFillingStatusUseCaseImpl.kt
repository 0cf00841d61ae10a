package ru.briratec.superapp.domain.lightpsp.healthdiary

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthDiaryStatusData

class GetLightPspSurveyHealthDiaryFillingStatusUseCaseImpl(
    private val dataSource: LightPspDataSource
) : GetLightPspSurveyHealthDiaryFillingStatusUseCase {

    /**
     * Поступающий параметр: id Домашнего пульта
     * Возвращаемое значение: данные о состоянии заполнения опросника дневника здоровья пользователя
     */
    override suspend fun execute(param: String): LightPspHealthDiaryStatusData {
        // The id goes to the data source unchanged, with no empty check; any failure there reaches
        // the caller.
        return dataSource.getSurveyHealthDiaryFillingStatus(param)
    }
}
