/*
 * Submits the health diary survey answers by passing the answer set unchanged to the data source.
 * Failures from that call reach the caller, and nothing is returned.
 */
package ru.briratec.superapp.custompsp.domain.healthdiary

import ru.briratec.superapp.custompsp.domain.SkinToxicityPspDataSource
import ru.briratec.superapp.custompsp.domain.healthdiary.model.CustomPspSurveyAnswersData

internal class SendHealthDiarySurveyUserAnswersUseCaseImpl(
    private val pspDataSource: SkinToxicityPspDataSource
) : SendHealthDiarySurveyUserAnswersUseCase {

    override suspend fun execute(param: CustomPspSurveyAnswersData) {
        pspDataSource.sendHealthDiarySurveyAnswers(param)
    }
}
