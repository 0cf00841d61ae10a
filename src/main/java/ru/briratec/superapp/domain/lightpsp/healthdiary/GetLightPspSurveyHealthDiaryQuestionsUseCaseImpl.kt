package ru.briratec.superapp.domain.lightpsp.healthdiary

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyQuestionsData

class GetLightPspSurveyHealthDiaryQuestionsUseCaseImpl(
    private val dataSource: LightPspDataSource
) : GetLightPspSurveyHealthDiaryQuestionsUseCase {

    /**
     * Поступающий параметр: id Домашнего пульта
     * Возвращаемое значение: данные вопросов для опросника дневника здоровья пользователя
     */
    override suspend fun execute(param: String): LightPspSurveyQuestionsData {
        // Nothing is validated or caught here: an empty id is forwarded as is, and data source
        // errors propagate.
        return dataSource.getSurveyHealthDiaryQuestions(param)
    }
}
