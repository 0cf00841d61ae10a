/*
 * Loads the health diary survey questions by passing the call straight to the data source. The
 * Unit parameter is ignored, and any exception from the data source reaches the caller unchanged.
 */
package ru.briratec.superapp.custompsp.domain.healthdiary

import ru.briratec.superapp.custompsp.domain.SkinToxicityPspDataSource
import ru.briratec.superapp.custompsp.domain.healthdiary.model.CustomPspSurveyQuestionsData

internal class GetHealthDiarySurveyQuestionsUseCaseImpl(
    private val pspDataSource: SkinToxicityPspDataSource
) : GetHealthDiarySurveyQuestionsUseCase {

    override suspend fun execute(param: Unit): CustomPspSurveyQuestionsData {
        return pspDataSource.getHealthDiarySurvey()
    }
}
