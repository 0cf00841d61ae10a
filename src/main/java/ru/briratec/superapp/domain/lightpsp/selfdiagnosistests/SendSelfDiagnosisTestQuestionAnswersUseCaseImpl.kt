/*
 * Submits answers to a self-diagnosis test through LightPspDataSource and returns the result that
 * the data source produces.
 */
package ru.briratec.superapp.domain.lightpsp.selfdiagnosistests

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestResult
import ru.briratec.superapp.domain.lightpsp.usecaseparams.LightPspSelfDiagnosisTestAnswersParam

class SendSelfDiagnosisTestQuestionAnswersUseCaseImpl(
	private val dataSource: LightPspDataSource,
) : SendSelfDiagnosisTestQuestionAnswersUseCase {

	/**
	 * Unpacks the param into the named arguments lightPspId, testId and answers, so the fields
	 * cannot be swapped by position. Any exception from the data source reaches the caller.
	 */
	override suspend fun execute(param: LightPspSelfDiagnosisTestAnswersParam)
	: LightPspSelfDiagnosisTestResult = dataSource.sendSelfDiagnosisTestAnswers(
		lightPspId = param.lightPspId,
		testId = param.testId,
		answers = param.answers
	)
}
