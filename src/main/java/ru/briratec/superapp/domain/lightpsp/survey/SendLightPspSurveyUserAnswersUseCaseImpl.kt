/*
 * Submits survey answers by passing the query straight to LightPspDataSource.sendSurveyAnswers.
 */
package ru.briratec.superapp.domain.lightpsp.survey

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData
import ru.briratec.superapp.domain.lightpsp.model.SendSurveyAnswersQuery

class SendLightPspSurveyUserAnswersUseCaseImpl(private val dataSource: LightPspDataSource) : SendLightPspSurveyUserAnswersUseCase {
    override suspend fun execute(param: SendSurveyAnswersQuery): LightPspStatusData {
        // The status comes back from the data source as it is, and any exception it raises reaches
        // the caller uncaught.
        return dataSource.sendSurveyAnswers(param)
    }
}
