/*
 * Loads the onboarding survey by returning the data source's result directly, so questions are
 * neither filtered nor reordered.
 */
package ru.briratec.superapp.custompsp.domain.survey

import ru.briratec.superapp.custompsp.domain.SkinToxicityPspDataSource
import ru.briratec.superapp.custompsp.domain.survey.model.CustomPspOnboardingSurveyQuestionsData

class CustomPspGetSurveyQuestionsUseCaseImpl(private val pspDataSource: SkinToxicityPspDataSource) :
    CustomPspGetSurveyQuestionsUseCase {
    /**
     * Errors from the data source are not caught and reach the caller.
     */
    override suspend fun execute(param: Unit): CustomPspOnboardingSurveyQuestionsData =
        pspDataSource.getSurvey()
}
