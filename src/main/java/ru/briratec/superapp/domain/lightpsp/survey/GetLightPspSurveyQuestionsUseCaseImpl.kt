/*
 * Fetches survey questions by handing the query unchanged to the injected LightPspDataSource.
 */
package ru.briratec.superapp.domain.lightpsp.survey

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.GetSurveyQuery
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyQuestionsData

class GetLightPspSurveyQuestionsUseCaseImpl(private val dataSource: LightPspDataSource) :
        GetLightPspSurveyQuestionsUseCase {
    /**
     * There is no mapping or error handling here, so whatever the data source returns or throws
     * reaches the caller directly.
     */
    override suspend fun execute(param: GetSurveyQuery): LightPspSurveyQuestionsData {
        return dataSource.getSurveyQuestions(param)
    }
}
