/*
 * Submits survey answers by forwarding the given answers object unchanged to the data source.
 */
package ru.briratec.superapp.custompsp.domain.survey

import ru.briratec.superapp.custompsp.domain.SkinToxicityPspDataSource
import ru.briratec.superapp.custompsp.domain.survey.model.CustomPspOnboardingSurveyAnswersData

class CustomPspSendSurveyUserAnswersUseCaseImpl(private val pspDataSource: SkinToxicityPspDataSource) :
    CustomPspSendSurveyUserAnswersUseCase {
    /**
     * Nothing is validated here, so an empty answers list or any version value is sent as it is,
     * and failures propagate to the caller.
     */
    override suspend fun execute(param: CustomPspOnboardingSurveyAnswersData) {
        pspDataSource.sendSurveyAnswers(param)
    }
}
