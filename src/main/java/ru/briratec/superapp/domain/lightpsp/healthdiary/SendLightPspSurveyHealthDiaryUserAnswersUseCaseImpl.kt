package ru.briratec.superapp.domain.lightpsp.healthdiary

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswersData

class SendLightPspSurveyHealthDiaryUserAnswersUseCaseImpl(
    private val dataSource: LightPspDataSource
) : SendLightPspSurveyHealthDiaryUserAnswersUseCase {

    /**
     * Поступающий параметр: данные об ответах в опроснике дневника здоровья пользователя
     * Возвращаемое значение: данные о статусе опроса домашнего пульта (true/false)
     */
    override suspend fun execute(param: LightPspSurveyAnswersData): LightPspStatusData {
        // The answers object is forwarded unchanged, and the status is returned just as the data
        // source gives it; exceptions are not caught.
        return dataSource.sendSurveyHealthDiaryAnswers(param)
    }
}
